/*
 * Tints surface colors to show elevation, following theme attributes read once at construction. A
 * color is changed only when the theme enables the overlay and the color, made opaque, equals the
 * theme's surface color. The overlay strength grows with the logarithm of elevation in dp, and the
 * input's original alpha is kept.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.solsazo.tygsmusic.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.graphics.ColorUtils;

public class ElevationOverlay {
    public final int overlayColor;
    public final float displayDensity;
    public final int surfaceColor;
    public final boolean themeEnabled;

    public ElevationOverlay(Context context) {
        this.themeEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlay(int color, float elevation) {
        float overlayAlpha;
        // Alpha is forced to 255 before comparing, so a translucent surface color still matches.
        if (this.themeEnabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float density = this.displayDensity;
            if (!(density <= 0.0f) && !(elevation <= 0.0f)) {
                // Elevation is converted from pixels to dp first; e.g. elevation 8 at density 2
                // gives log1p(4) ≈ 1.609, then 1.609 × 4.5 + 2 ≈ 9.24, divided by 100 gives an
                // overlay alpha of about 0.092, capped at 1.
                overlayAlpha = Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            } else {
                overlayAlpha = 0.0f;
            }
            // The overlay is blended onto the opaque color, and the original alpha is then put
            // back.
            int alpha = Color.alpha(color);
            color = ColorUtils.setAlphaComponent(MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayAlpha), alpha);
        }
        return color;
    }
}
