// Stand-in for DslTabLayout (not served): its children are the tabs; a tap selects one, the selected
// tab is marked selected and underlined, and a linked pager follows (setupViewPager).
package com.angcyo.tablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.angcyo.tablayout.delegate.ViewPagerDelegate;
import com.solsazo.tygsmusic.R;

public class DslTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int currentItem = -1;
    private int previousItem = -1;
    private float indicatorFraction = 1f;
    private ViewPagerDelegate delegate;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DslTabLayout);
        indicatorPaint.setColor(a.getColor(R.styleable.DslTabLayout_tab_indicator_color, 0xFFFFFFFF));
        a.recycle();
        // The indicator height is fixed at 3 dp in this stub and only the colour is read from XML,
        // whereas DslTabLayout also reads its indicator height and other tab_indicator attributes.
        indicatorHeight = Math.round(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                setCurrentItem(index);
                if (delegate != null) delegate.onSetCurrentItem(index);
            });
        }
        if (getChildCount() > 0) setCurrentItem(0);
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        this.delegate = delegate;
    }

    public void setCurrentItem(int index) {
        if (index == currentItem || index < 0 || index >= getChildCount()) return;
        previousItem = currentItem;
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
        if (previousItem < 0) {
            b(1f);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> b((Float) animation.getAnimatedValue()));
        animator.start();
    }

    /** Moves the indicator from the previous tab (0) to the current one (1). */
    public void b(float fraction) {
        indicatorFraction = fraction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentItem < 0 || currentItem >= getChildCount()) return;
        View to = getChildAt(currentItem);
        View from = previousItem >= 0 && previousItem < getChildCount() ? getChildAt(previousItem) : to;
        float left = from.getLeft() + (to.getLeft() - from.getLeft()) * indicatorFraction;
        float right = from.getRight() + (to.getRight() - from.getRight()) * indicatorFraction;
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
