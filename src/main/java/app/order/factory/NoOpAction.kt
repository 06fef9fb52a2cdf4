/*
 * Reusable callback with no parameters that does nothing when invoked.
 */
package app.order.factory

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
