/*
 * Runs once after the view's next layout pass and hands a SpaceItemDecoration built with 0 and the
 * ERROR size and side types to the RecyclerView's j call.
 */
package th.co.selrira.features.landing.fragment

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

import spacing.SpaceItemDecoration
import spacing.SpaceSide
import spacing.SpaceSize

class SetErrorSpaceLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing first stops later layout passes from repeating this work.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        with(view as RecyclerView) {
            val margin = SpaceItemDecoration(0, SpaceSize.Type.ERROR, SpaceSide.Type.ERROR)
            j(margin)
        }
    }
}
