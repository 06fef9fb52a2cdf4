/*
 * Scroll checks for a RecyclerView: whether its content nearly overflows its height, and whether a
 * visible list is scrolled to its last item.
 */
package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isContentOverflowing(): Boolean {
    // The 100 slack counts content within 100 of the height as overflowing.
    return computeVerticalScrollRange() + paddingTop + paddingBottom + 100 > height
}

fun RecyclerView.isAtBottom(): Boolean {
    // Throws if the layout manager is not a LinearLayoutManager.
    val layoutManager = layoutManager as LinearLayoutManager
    return isShown && !canScrollVertically(1) && (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1)
}
