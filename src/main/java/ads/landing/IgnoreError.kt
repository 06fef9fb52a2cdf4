/*
 * Error callback that swallows any throwable without logging or other action.
 */
package ads.landing

object IgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
