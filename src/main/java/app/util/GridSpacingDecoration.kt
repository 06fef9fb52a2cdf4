/*
 * Spaces grid items by giving each column a share of the spacing on its left and right, based on
 * position modulo spanCount, so every column keeps equal width.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val pos = parent.getChildAdapterPosition(view)
            .let { if (it == RecyclerView.NO_POSITION) parent.getChildLayoutPosition(view) else it }
        val column = pos % spanCount

        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30,
            // so every gap and both outer edges are 30.
            outRect.left = spacing - (column * spacing) / spanCount
            outRect.right = ((column + 1) * spacing) / spanCount
            if (pos < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Without edges, the same case gives 0/20, 10/10 and 20/0, so inner gaps stay 30 and
            // the outer edges are 0.
            outRect.left = (column * spacing) / spanCount
            outRect.right = spacing - ((column + 1) * spacing) / spanCount
            if (pos >= spanCount) {
                outRect.top = spacing
            }
        }

    }
}
