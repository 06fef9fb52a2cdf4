/*
 * Callbacks reporting that a navigation element was shown or closed.
 */
package app.listeners

interface NavigationListener {
    fun onShown()
    fun onClosed()
}
