/*
 * After the next global layout, it removes itself so it fires once, then turns off nested
 * scrolling on the view, which must be a RecyclerView.
 */
package th.co.selrira.features.landing.fragment

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class DisplaySystemErrorLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        (view as RecyclerView).isNestedScrollingEnabled = false
    }
}
