package th.co.selrira.view.activity.landingmerchant

import com.google.android.material.appbar.AppBarLayout

/**
 * Class to make appBarLayout not draggable.
 */
class NonDraggableAppBarBehavior : AppBarLayout.Behavior.DragCallback() {
    /**
     * Blocks only touch dragging of the app bar; setExpanded calls still move it.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
    }
}
