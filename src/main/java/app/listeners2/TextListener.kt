/*
 * Callbacks for text edits, text submission and enabled-state changes.
 */
package app.listeners2

interface TextListener {
	fun onTextChanged(text: String)
	fun onTextSubmitted(text: String)
	fun onEnabledChanged(enabled: Boolean)
}
