/*
 * Boolean callback that discards its value, passed to refreshBasket by HandleCheckResult.
 */
package app.order.flow

object IgnoreBooleanResult : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
