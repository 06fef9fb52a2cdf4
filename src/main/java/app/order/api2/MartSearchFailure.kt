/*
 * Throwable callback that ignores any error from the mart cache load.
 */
package app.order.api2

public object MartSearchFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
