/*
 * Builds a context that applies the material theme overlay set in a view's attributes, then
 * applies the view's own theme attribute on top of it. When no overlay is set, or the base is
 * already a wrapper using that same overlay, the base context comes back unchanged, so wrapping
 * twice does not stack the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.solsazo.tygsmusic.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayWrapper {
    /**
     * Index 0 is the platform theme attribute and index 1 is the app's own theme attribute; they
     * are read at those indexes below.
     */
    public static final int[] themeAttrs = {
        android.R.attr.theme,
        R.attr.theme
    };

    public static final int[] overlayAttrs = {
        R.attr.materialThemeOverlay
    };

    public static Context wrapContext(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = base.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayId = ta.getResourceId(0, 0);
        ta.recycle();

        boolean alreadyApplied = (base instanceof ContextThemeWrapper) && ((ContextThemeWrapper) base).getThemeResId() == overlayId;
        if (overlayId != 0 && !alreadyApplied) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(base, overlayId);

            // Theme attributes are read from the original context, not the wrapper
            TypedArray themes = base.obtainStyledAttributes(attrs, themeAttrs);
            int themeId = themes.getResourceId(0, 0);
            int themeFallback = themes.getResourceId(1, 0);
            themes.recycle();

            // The platform attribute wins; the app attribute is used only when the platform one is
            // absent, and if both are absent no style is applied.
            if (themeId == 0) {
                themeId = themeFallback;
            }

            if (themeId != 0) {
                // Passing true as the force flag lets the view's theme override values the overlay
                // already set.
                themedContext.getTheme().applyStyle(themeId, true);
            }

            return themedContext;
        }

        return base;
    }
}
