/*
 * All three methods have empty default bodies, so implementers override only the ones they need.
 */
package app.listener

interface RefreshListener {

    fun setRefreshing(refreshing: Boolean){}

    fun onLoadStarted2(){}
    fun onRefresh(){}
}
