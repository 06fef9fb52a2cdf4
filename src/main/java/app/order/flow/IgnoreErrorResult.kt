/*
 * Error callback that swallows the throwable, paired with IgnoreBooleanResult for basket
 * refreshes.
 */
package app.order.flow

object IgnoreErrorResult : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
