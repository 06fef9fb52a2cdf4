/*
 * A single callback that receives a toggle state, which may be null.
 */
package app.listeners2

interface BooleanListener {
	fun onToggle(enabled: Boolean?)
}
