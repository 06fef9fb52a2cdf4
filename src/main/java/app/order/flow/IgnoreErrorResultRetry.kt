/*
 * Error callback that swallows the throwable, paired with IgnoreBooleanResultRetry for basket
 * refreshes.
 */
package app.order.flow

object IgnoreErrorResultRetry : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
