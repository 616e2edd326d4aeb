/*
 * Snaps a horizontal LinearLayoutManager list so an item's start lines up with the padded start,
 * moving one item per fling. findSnapView picks the first visible item, or the next one when the
 * first is mostly scrolled off, or the last item once the end is fully visible.
 * calculateDistanceToFinalSnap gives the horizontal offset to that view, and
 * findTargetSnapPosition steps one position from it by fling direction. The OrientationHelper is
 * created on first use and cached, so it stays tied to the first layout manager seen.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class LinearPagerSnapHelper: SnapHelper() {
    var orientationHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)
        val helper = orientationHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { orientationHelper = it }
        // E.g. a view starting at 120 px with 16 px start padding needs a 104 px scroll; the
        // vertical distance is always 0.
        out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        out[1] = 0
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // The cast throws ClassCastException for any other layout manager or for null.
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val helper = orientationHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { orientationHelper = it }
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        val lastItemIndex = linearLayoutManager.itemCount - 1
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return null
        }

        // E.g. a 300 px item whose end sits at 140 px is less than half visible (140 < 150), so
        // the following position is used.
        var snapView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
        // Skip to the next item when less than half of the first one is still visible.
        if (helper.getDecoratedEnd(snapView) < helper.getDecoratedMeasurement(snapView) / 2) {
            snapView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition + 1)
        } else if (lastVisibleItemPosition == lastItemIndex) {
            snapView = linearLayoutManager.findViewByPosition(lastItemIndex)
        }
        return snapView
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        var snapPosition = layoutManager.getPosition(snapView)
        // Only horizontal velocity counts: negative goes back one, zero or positive goes forward
        // one, clamped to 0..last; e.g. from 3 with velocity 800 the target is 4, and at last
        // index 9 it stays 9.
        if (velocityX < 0) {
            snapPosition -= 1
            if (snapPosition < 0) {
                snapPosition = 0
            }
        } else {
            snapPosition += 1
            val lastItemIndex = layoutManager.itemCount - 1
            if (snapPosition > lastItemIndex) {
                snapPosition = lastItemIndex
            }
        }
        return snapPosition
    }
}
