/*
 * Declares four no-argument callbacks: confirm, cancel, retry and dismiss.
 */
package app.listeners2

interface ActionListener {
	fun onConfirm()
	fun onCancel()
	fun onRetry()
	fun onDismiss()
}
