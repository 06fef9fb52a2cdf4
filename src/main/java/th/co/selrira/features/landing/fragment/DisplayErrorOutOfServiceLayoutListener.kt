/*
 * Runs once after the view's next layout pass: it unregisters itself, then disables nested
 * scrolling, and the cast fails unless the view is a RecyclerView.
 */
package th.co.selrira.features.landing.fragment

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class DisplayErrorOutOfServiceLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        (view as RecyclerView).isNestedScrollingEnabled = false
    }
}
