/*
 * Builds and updates a MaterialButton's background from stored style values. rebuildBackground
 * assembles a RippleDrawable. Its content is an InsetDrawable around a two-layer stack, and a
 * fully opaque shape serves as the ripple mask; the result is installed on the button. The getters
 * walk that same structure to find the layers again, so shape and stroke updates change the
 * existing drawables in place without a rebuild. Insets are applied both to the drawable and, as a
 * padding shift, to the button itself.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.solsazo.tygsmusic.R;

import app.common.CommonUtils;

import ripple.RippleColors;

import shape.ShapeAppearance;
import shape.ShapeAppearanceHolder;
import shape.ShapedDrawable;

import java.util.WeakHashMap;

import viewsupport.ViewAnimation;
import viewsupport.ViewSupport;

public class MaterialButtonHelper {
    public final MaterialButton button;
    /**
     * When true, the outer stroke layer takes the theme's colorSurface; otherwise its stroke color
     * is 0, which is fully transparent.
     */
    public boolean useSurfaceColor = false;
    public boolean checkable;
    /**
     * The four insets feed the InsetDrawable only when rebuildBackground runs; changing a field
     * alone leaves the drawable untouched.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * The RippleDrawable built by rebuildBackground, held as a LayerDrawable so the getters can
     * index its layers; null until the first rebuild.
     */
    public LayerDrawable buttonResult;
    public int elevation;
    /**
     * When true, updateInsets keeps the current background and only shifts the padding.
     */
    public boolean buttonSet = false;
    public boolean strokeSet = false;
    public ShapeAppearance shapeAppearance;
    /**
     * The ripple mask shape, replaced on each rebuild.
     */
    public Drawable foregroundDrawable;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearance shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public ShapeAppearanceHolder getOuterBorder() {
        // Returns null before the first rebuild or when the ripple has a single layer. With three
        // or more layers index 2 is used, otherwise index 1, which after rebuildBackground is the
        // mask shape.
        return this.buttonResult != null && this.buttonResult.getNumberOfLayers() > 1 ? (ShapeAppearanceHolder) (this.buttonResult.getNumberOfLayers() > 2 ? this.buttonResult.getDrawable(2) : this.buttonResult.getDrawable(1)) : null;
    }

    public ShapedDrawable getBackground() {
        return this.getBackgroundLayer(false);
    }

    public final ShapedDrawable getBackgroundLayer(boolean isStroke) {
        if (this.buttonResult != null && this.buttonResult.getNumberOfLayers() > 0) {
            // Ripple layer 0 is the InsetDrawable built by rebuildBackground; unwrapping it
            // reaches the two-layer stack that the flag indexes into.
            InsetDrawable insetLayer = (InsetDrawable) this.buttonResult.getDrawable(0);
            LayerDrawable layers = (LayerDrawable) insetLayer.getDrawable();
            return (ShapedDrawable) layers.getDrawable(!isStroke ? 1 : 0);
        } else {
            return null;
        }
    }

    public final ShapedDrawable getStrokeLayer() {
        return this.getBackgroundLayer(true);
    }

    public void updateShapeAppearance(ShapeAppearance appearanceModel) {
        this.shapeAppearance = appearanceModel;
        // Each layer gets the new model written into its drawable state and is invalidated so it
        // redraws; before the first rebuild the getters return null and only the field changes.
        if (this.getBackground() != null) {
            ShapedDrawable background = this.getBackground();
            background.drawableState.shapeAppearance = appearanceModel;
            background.invalidateSelf();
        }

        if (this.getStrokeLayer() != null) {
            ShapedDrawable strokeLayer = this.getStrokeLayer();
            strokeLayer.drawableState.shapeAppearance = appearanceModel;
            strokeLayer.invalidateSelf();
        }

        // The border holder applies the model through its own setter rather than a direct state
        // write.
        if (this.getOuterBorder() != null) {
            this.getOuterBorder().setShapeAppearanceModel(appearanceModel);
        }
    }

    public final void updateInsets(int insetTop, int insetBottom) {
        View view = this.button;
        WeakHashMap<View, ViewAnimation> animations = ViewSupport.animationMap;
        int paddingStart = view.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int pEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are read before being overwritten, so the padding can be shifted by the
        // difference. Example: insetTop going from 6 to 10 with top padding 20 gives top padding
        // 24.
        int iInsetTop = this.insetTop;
        int iInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;

        // The rebuild must happen here because the InsetDrawable only reads the insets when it is
        // created.
        if (!this.buttonSet) {
            this.rebuildBackground();
        }

        // Start and end padding stay as they were; only top and bottom move, since only vertical
        // insets change here.
        this.button.setPaddingRelative(paddingStart, paddingTop + insetTop - iInsetTop, pEnd, paddingBottom + insetBottom - iInsetBottom);
    }

    public final void rebuildBackground() {
        ShapedDrawable background = new ShapedDrawable(
                this.shapeAppearance);
        // Context is set before tint and stroke so the drawable can resolve context-dependent
        // styling.
        background.initContext(this.button.getContext());
        background.setTintList(this.backgroundTint);
        if (this.backgroundTintMode != null) {
            background.setTintMode(this.backgroundTintMode);
        }

        // The background draws the configured stroke width and color over its tint.
        background.setStroke(this.strokeWidth, this.strokeColor);
        ShapedDrawable surfaceStroke = new ShapedDrawable(
                this.shapeAppearance);
        // A tint of 0 leaves this layer's fill transparent, so only its stroke shows.
        surfaceStroke.setTint(0);
        surfaceStroke.setStroke(this.strokeWidth, this.useSurfaceColor ? CommonUtils.getViewThemeAttr(this.button, R.attr.colorSurface) : 0);
        ShapedDrawable mask = new ShapedDrawable(this.shapeAppearance);
        this.foregroundDrawable = mask;
        mask.setTint(-1);
        // The stored ripple color is converted by RippleColors before the ripple uses it.
        ColorStateList rippleColors = RippleColors.toRippleColor(this.rippleColor);
        // Layer 0 holds the surface stroke, layer 1 the tinted background
        Drawable[] drawables = new Drawable[]{surfaceStroke, background};
        LayerDrawable layers = new LayerDrawable(drawables);
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        // The insets wrap the whole stack, so the stroke and background both shrink away from the
        // button's edges by the same amounts.
        InsetDrawable insetLayers = new InsetDrawable(layers, left, top, right, bottom);
        Drawable foreground = this.foregroundDrawable;
        this.buttonResult = new RippleDrawable(rippleColors, insetLayers, foreground);
        // Installed through setInternalBackground rather than setBackground, so the button can
        // tell this drawable apart from one set from outside.
        this.button.setInternalBackground(this.buttonResult);
        // The new background is found again through the getters to apply elevation, which works
        // only after buttonResult has been assigned above.
        ShapedDrawable createdBackground = this.getBackground();
        if (createdBackground != null) {
            createdBackground.setElevation(this.elevation);
        }

    }

    public final void updateBackgroundTint() {
        ShapedDrawable background = this.getBackground();
        ShapedDrawable strokeLayer = this.getStrokeLayer();
        // Without a built background nothing is updated; the stroke width and colors are reapplied
        // in place to the existing layers.
        if (background != null) {
            background.setStroke(this.strokeWidth, this.strokeColor);
            if (strokeLayer != null) {
                strokeLayer.setStroke(this.strokeWidth, this.useSurfaceColor ? CommonUtils.getViewThemeAttr(this.button, R.attr.colorSurface) : 0);
            }
        }
    }
}
