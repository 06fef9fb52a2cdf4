/*
 * Throwable callback that discards the error passed to it.
 */
package app.order.api2

public object IgnoreThrowableError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
