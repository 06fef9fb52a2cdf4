/*
 * Callbacks for a retry action and a dismissal.
 */
package app.listeners

interface ActionListener {
    fun onRetry()
    fun onDismissed()
}
