package imageload

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

fun loadCropImage(view: ImageView, url: String?, placeholder: Drawable?) {
    Glide.with(view.context).load(url).placeholder(placeholder).centerCrop().into(view)
}
