/*
 * Three abstract no-argument callbacks with no default bodies.
 */
package app.listener

interface VisibilityListener {
    fun onShow()

    fun onHide()

    fun onReset()
}
