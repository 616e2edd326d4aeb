/*
 * Detects the soft keyboard showing or hiding from the visible height of the window, measured on
 * every global layout pass. The listener compares each height with a baseline kept in a shared
 * IntRef and calls onChange with TRUE or FALSE when the height jumps. The rectangle is reused as
 * scratch space on each pass.
 */
package listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View rootView;
    public final Rect visibleRect;
    /**
     * A value of 0 means no baseline yet, so the first layout pass only records the height.
     */
    public final Ref.IntRef lastHeight;
    public final Function1 onChange;

    public KeyboardVisibilityListener(View rootView, Rect visibleRect, Ref.IntRef lastHeight, Function1 onChange) {
        this.rootView = rootView;
        this.visibleRect = visibleRect;
        this.lastHeight = lastHeight;
        this.onChange = onChange;
    }

    @Override
    public final void onGlobalLayout() {
        View rootView = this.rootView;
        Rect visibleRect = this.visibleRect;
        Ref.IntRef lastHeight = this.lastHeight;
        Function1 onChange = this.onChange;
        Intrinsics.checkNotNullParameter(rootView, "$rootView");
        Intrinsics.checkNotNullParameter(visibleRect, "$r");
        Intrinsics.checkNotNullParameter(lastHeight, "$lastHeight");
        Intrinsics.checkNotNullParameter(onChange, "$onChange");
        // Fills visibleRect with the part of the window that is still visible, which shrinks when
        // something such as the soft keyboard covers it.
        rootView.getWindowVisibleDisplayFrame(visibleRect);
        int height = visibleRect.height();
        if (lastHeight.element == 0) {
            lastHeight.element = height;
            return;
        }
        // A change of more than 200 px in visible height counts as the keyboard showing or hiding
        int i2 = lastHeight.element - height;
        // With a baseline of 1800 px, a height of 1000 gives 800 and reports TRUE, and the
        // baseline becomes 1000. Returning to 1800 gives -800 and reports FALSE. Changes of 200 px
        // or less leave the baseline unchanged, so small drifts are always measured against the
        // last reported height.
        if (i2 > 200) {
            onChange.invoke(Boolean.TRUE);
            lastHeight.element = height;
        } else if (i2 < -200) {
            onChange.invoke(Boolean.FALSE);
            lastHeight.element = height;
        }
    }
}
