/*
 * Linear layout manager that turns off predictive item animations and catches any exception thrown
 * while laying out children. The failure is logged with a fixed message and the layout pass
 * continues, so the app does not crash.
 */
package th.co.selrira.robinlibrary.layoutmanager

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Returning false means the RecyclerView runs only the simple layout pass, with no pre-layout
     * pass for predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // The exception itself is dropped. Only the fixed tag and message reach the log, so
            // the cause of a failed layout pass cannot be seen there.
            Log.e("javaClass", "Exception in RecyclerView")
        }

    }

}
