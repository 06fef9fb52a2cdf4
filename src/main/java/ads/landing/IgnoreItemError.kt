/*
 * Error callback for items that drops the throwable and does nothing.
 */
package ads.landing

object IgnoreItemError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
