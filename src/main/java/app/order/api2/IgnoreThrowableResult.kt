/*
 * Throwable callback that drops the error without any handling.
 */
package app.order.api2

public object IgnoreThrowableResult : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
