/*
 * Scrolls a SmartDragLayout vertically by dy from its current scroll position through startScroll
 * on its member b. The scroll lasts h when smooth and 0.8 times h, truncated, otherwise, and a
 * redraw is then requested on the next animation frame.
 */
package app.ui.decor;

import android.view.View;

import com.lxj.xpopup.widget.SmartDragLayout;



public class DragLayoutScroller implements Runnable {
    public final int dy;
    public final SmartDragLayout mLayout;
    public final boolean smooth;

    public DragLayoutScroller(SmartDragLayout layout, int dy, boolean smooth) {
        this.mLayout = layout;
        this.dy = dy;
        this.smooth = smooth;
    }

    @Override
    public void run() {
        this.mLayout.b.startScroll(this.mLayout.getScrollX(), this.mLayout.getScrollY(), 0, this.dy, (int) (this.smooth ? this.mLayout.h : this.mLayout.h * 0.8f));
        View view = this.mLayout;
        view.postInvalidateOnAnimation();
    }
}
