/*
 * Lays out fixed arrangements of one to five items by writing padding onto each item view instead
 * of filling outRect, so the offsets stay zero and the spacing sits inside each view. EdgeInsets
 * supplies the outer margins and AxisSpacing the gaps between items. getItemOffsets picks a
 * padding pattern from layoutType and the item's shifted position. Items outside the pattern have
 * their padding cleared, because RecyclerView reuses views and padding set for one position would
 * otherwise stay on the view.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(
    private val layoutType: Int,
    private val edgeSpace: EdgeInsets,
    private val insideSpace: AxisSpacing,
    private val positionOffset: Int = 0
) : RecyclerView.ItemDecoration() {

    private fun resetPadding(view: View) {
        view.setPadding(0, 0, 0, 0)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // A view with no adapter position (-1), or one that comes before positionOffset, gets a
        // negative pos and falls through to resetPadding.
        val pos = parent.getChildAdapterPosition(view) - positionOffset
        // Layout type n pads the first n items; every other item gets no padding
        when (layoutType) {
            // A single item gets all four edge insets.
            1 -> {
                when (pos) {

                    0 -> view.setPadding(
                        /* left = */ edgeSpace.left,
                        /* top = */ edgeSpace.top,
                        /* right = */ edgeSpace.right,
                        /* bottom = */ edgeSpace.bottom,
                    )

                    else -> resetPadding(view)
                }
            }

            // Two items side by side: outer sides get edge insets, and each inner side gets
            // insideSpace.horizontal, so the gap between them is twice that value.
            2 -> {
                when (pos) {

                    0 -> view.setPadding(
                        /* left = */ edgeSpace.left,
                        /* top = */ edgeSpace.top,
                        /* right = */ insideSpace.horizontal,
                        /* bottom = */ edgeSpace.bottom,
                    )

                    1 -> view.setPadding(
                        /* left = */ insideSpace.horizontal,
                        /* top = */ edgeSpace.top,
                        /* right = */ edgeSpace.right,
                        /* bottom = */ edgeSpace.bottom
                    )

                    else -> resetPadding(view)
                }
            }

            // One item spans the top, then two sit side by side below. The top item's bottom and
            // the lower items' tops use insideSpace.vertical, which is 0 with DimenAxisSpacing, so
            // the rows then touch.
            3 -> {
                when (pos) {

                    0 -> view.setPadding(
                        /* left = */ edgeSpace.left,
                        /* top = */ edgeSpace.top,
                        /* right = */ edgeSpace.right,
                        /* bottom = */ insideSpace.vertical,
                    )

                    1 -> view.setPadding(
                        /* left = */ edgeSpace.left,
                        /* top = */ insideSpace.vertical,
                        /* right = */ insideSpace.horizontal,
                        /* bottom = */ edgeSpace.bottom
                    )

                    2 -> view.setPadding(
                        /* left = */ insideSpace.horizontal,
                        /* top = */ insideSpace.vertical,
                        /* right = */ edgeSpace.right,
                        /* bottom = */ edgeSpace.bottom
                    )

                    else -> resetPadding(view)
                }
            }

            // The padding treats positions 0 and 1 as the top row and 2 and 3 as the bottom row of
            // a two-by-two grid. Edge insets face outward and inside gaps face the neighbours.
            4 -> {
                when (pos) {

                    0 -> view.setPadding(
                        /* left = */ edgeSpace.left,
                        /* top = */ edgeSpace.top,
                        /* right = */ insideSpace.horizontal,
                        /* bottom = */ insideSpace.vertical,
                    )

                    1 -> view.setPadding(
                        /* left = */ insideSpace.horizontal,
                        /* top = */ edgeSpace.top,
                        /* right = */ edgeSpace.right,
                        /* bottom = */ insideSpace.vertical
                    )

                    2 -> view.setPadding(
                        /* left = */ edgeSpace.left,
                        /* top = */ insideSpace.vertical,
                        /* right = */ insideSpace.horizontal,
                        /* bottom = */ edgeSpace.bottom,
                    )

                    3 -> view.setPadding(
                        /* left = */ insideSpace.horizontal,
                        /* top = */ insideSpace.vertical,
                        /* right = */ edgeSpace.right,
                        /* bottom = */ edgeSpace.bottom
                    )

                    else -> resetPadding(view)
                }
            }

            // Two items sit on top and three below. The middle lower item (3) gets twice
            // insideSpace.horizontal on both sides, while items 2 and 4 have zero on the side
            // facing it. Every lower gap then equals the top row's 1x + 1x gap; with horizontal
            // 16, all gaps are 32.
            5 -> {
                when (pos) {

                    0 -> view.setPadding(
                        /* left = */ edgeSpace.left,
                        /* top = */ edgeSpace.top,
                        /* right = */ insideSpace.horizontal,
                        /* bottom = */ insideSpace.vertical,
                    )

                    1 -> view.setPadding(
                        /* left = */ insideSpace.horizontal,
                        /* top = */ edgeSpace.top,
                        /* right = */ edgeSpace.right,
                        /* bottom = */ insideSpace.vertical
                    )

                    2 -> view.setPadding(
                        /* left = */ edgeSpace.left,
                        /* top = */ insideSpace.vertical,
                        /* right = */ 0,
                        /* bottom = */ edgeSpace.bottom,
                    )

                    3 -> view.setPadding(
                        /* left = */ insideSpace.horizontal + insideSpace.horizontal,
                        /* top = */ insideSpace.vertical,
                        /* right = */ insideSpace.horizontal + insideSpace.horizontal,
                        /* bottom = */ edgeSpace.bottom
                    )

                    4 -> view.setPadding(
                        /* left = */ 0,
                        /* top = */ insideSpace.vertical,
                        /* right = */ edgeSpace.right,
                        /* bottom = */ edgeSpace.bottom
                    )

                    else -> resetPadding(view)
                }
            }

            else -> resetPadding(view)
        }
    }
}
