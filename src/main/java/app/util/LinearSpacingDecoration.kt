/*
 * Spaces a horizontal row of items: spacing follows each item on its right, and edgeSpacing pads
 * the row's start and end.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingDecoration(
    private val spacing: Int,
    private var edgeSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // The cast throws unless the RecyclerView uses a LinearLayoutManager or a subclass.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // With a single item, position 0 matches first, so that item ends with spacing, not
        // edgeSpacing.
        when (pos) {
            0 -> {
                outRect.left = edgeSpacing
                outRect.right = spacing
            }

            (layoutManager.itemCount - 1) -> {
                outRect.right = edgeSpacing
            }

            else -> {
                outRect.right = spacing
            }
        }

    }
}
