/*
 * Error callback that swallows any throwable it receives without showing anything.
 */
package app.order.flow

object IgnoreLoadError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
