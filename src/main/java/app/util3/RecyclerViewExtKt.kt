/*
 * Scroll-state checks for a RecyclerView.
 */
package app.util3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds 300 px of slack, so content within 300 px of the view height already counts as scrollable.
 */
val RecyclerView.hasScrollableContent: Boolean
    get() = computeVerticalScrollRange() + paddingTop + (paddingBottom + 300) > height

val RecyclerView.isScrolledToBottom: Boolean
    get() {
        // Throws ClassCastException unless the layout manager is a LinearLayoutManager.
        val layoutManager = layoutManager as LinearLayoutManager
        return isShown && !canScrollVertically(1)
                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
    }
