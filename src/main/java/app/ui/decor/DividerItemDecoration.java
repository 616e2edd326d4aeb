/*
 * Draws the theme's android.R.attr.listDivider drawable between RecyclerView items, below each
 * item when orientation is 1 and to its right when it is 0. getItemOffsets reserves room after
 * every item using the drawable's intrinsic size, and onDraw paints the divider into that space.
 * When the theme gives no drawable, both methods do nothing and items get no gap.
 */
package app.ui.decor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public Drawable mDivider;
    public int mOrientation;
    public final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.mDivider = a.getDrawable(0);
        a.recycle();
        // Only 0 and 1 are accepted, and any other value throws after the drawable has already
        // been read.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.mOrientation = orientation;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == 1) {
            // A vertical list leaves a gap under each item equal to the drawable's intrinsic
            // height; otherwise the intrinsic width is reserved on the right.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            return;
        }
        outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int i, bottom;
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (mDivider == null) {
            return;
        }
        if (mOrientation == 1) {
            c.save();
            int left = 0;
            int right = 0;
            // With clipToPadding the divider spans only the padded width and drawing is clipped to
            // the padded area; otherwise it spans the full width from 0.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                right = parent.getWidth();
            }
            int childCount = parent.getChildCount();
            for (i = 0; i < childCount; i++) {
                // The last attached child gets no divider, so three visible children draw two
                // lines, even though getItemOffsets still reserved space under the third.
                if (i != childCount - 1) {
                    View child = parent.getChildAt(i);
                    parent.getDecoratedBoundsWithMargins(child, mBounds);
                    // Adding the rounded translation keeps the line under an item while it
                    // animates. For example, a decorated bottom of 100 and translationY 3.4 give
                    // bottom 103, and an intrinsic height of 2 gives top 101.
                    bottom = mBounds.bottom + Math.round(child.getTranslationY());
                    int top2 = bottom - mDivider.getIntrinsicHeight();
                    mDivider.setBounds(left, top2, right, bottom);
                    mDivider.draw(c);
                }
            }
            c.restore();
            return;
        }
        c.save();
        int top3 = 0;
        int bottom2 = 0;
        if (parent.getClipToPadding()) {
            top3 = parent.getPaddingTop();
            bottom2 = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top3, parent.getWidth() - parent.getPaddingRight(), bottom2);
        } else {
            bottom2 = parent.getHeight();
        }
        int childCount2 = parent.getChildCount();
        for (int i2 = 0; i2 < childCount2; i2++) {
            if (i2 != childCount2 - 1) {
                View child2 = parent.getChildAt(i2);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child2, mBounds);
                int right2 = mBounds.right + Math.round(child2.getTranslationX());
                int left2 = right2 - mDivider.getIntrinsicWidth();
                mDivider.setBounds(left2, top3, right2, bottom2);
                mDivider.draw(c);
            }
        }
        c.restore();
    }
}
