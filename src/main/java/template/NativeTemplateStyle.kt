package template

import android.graphics.drawable.Drawable

/** Look of a TemplateView; unset values keep the view's own. */
class NativeTemplateStyle {
    var mainBackgroundColor: Drawable? = null
}
