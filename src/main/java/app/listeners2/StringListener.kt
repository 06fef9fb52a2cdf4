/*
 * A single callback that receives one non-null String value.
 */
package app.listeners2

interface StringListener {
	fun onValue(value: String)
}
