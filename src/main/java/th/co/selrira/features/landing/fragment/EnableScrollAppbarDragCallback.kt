package th.co.selrira.features.landing.fragment

import com.google.android.material.appbar.AppBarLayout

/*
    isEnable => true  :: can scroll
    isEnable => false :: can't scroll
 */
class EnableScrollAppbarDragCallback(private val isEnable:Boolean):AppBarLayout.Behavior.DragCallback() {
    /**
     * The value is fixed at construction, so one callback instance never changes whether dragging
     * is allowed.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return isEnable
    }
}
