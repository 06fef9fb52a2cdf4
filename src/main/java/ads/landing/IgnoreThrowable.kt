/*
 * Throwable callback with an empty body, so errors pass silently.
 */
package ads.landing

object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
