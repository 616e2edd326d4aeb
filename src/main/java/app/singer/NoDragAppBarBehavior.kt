/*
 * Refuses every drag, so the app bar cannot be dragged directly.
 */
package app.singer

import com.google.android.material.appbar.AppBarLayout

class NoDragAppBarBehavior : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
