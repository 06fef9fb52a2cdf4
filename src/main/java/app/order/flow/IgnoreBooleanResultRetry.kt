/*
 * Boolean callback that discards its value, used for the checkout-enabling basket refresh.
 */
package app.order.flow

object IgnoreBooleanResultRetry : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
