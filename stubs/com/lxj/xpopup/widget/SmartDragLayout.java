// Stand-in for XPopup's SmartDragLayout (not served): a layout scrolled vertically by its scroller
// b over the range h (its first child's height); field names as the project's copy uses them.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public class SmartDragLayout extends FrameLayout {
    public final OverScroller b;
    public int h;

    public SmartDragLayout(Context context) {
        this(context, null);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new OverScroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        h = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    public void computeScroll() {
        if (b.computeScrollOffset()) {
            scrollTo(b.getCurrX(), Math.max(0, Math.min(h, b.getCurrY())));
            postInvalidateOnAnimation();
        }
    }
}
