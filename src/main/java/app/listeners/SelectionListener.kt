/*
 * Callbacks for tab selection, page changes, and resetting tabs.
 */
package app.listeners

interface SelectionListener {
    fun onTabSelected(position: Int)
    fun onPageChanged(position: Int)
    fun onTabReset()
}
