/*
 * Error callback for item loading that discards the error without action.
 */
package ads.landing

object HandleItemError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
