/*
 * Error callback that ignores any throwable, for calls needing no handling.
 */
package app.order.factory

internal object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }

}
