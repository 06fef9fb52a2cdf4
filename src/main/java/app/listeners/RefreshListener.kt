/*
 * Callbacks marking the start and completion of a refresh.
 */
package app.listeners

interface RefreshListener {
    fun onRefreshing()
    fun onRefreshComplete()
}
