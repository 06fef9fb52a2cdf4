/*
 * Error callback that passes every throwable to Logger2.error rather than logError.
 */
package ads.landing

import app.logging.Logger2

object LogErrorSilently : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.error(e)
    }
}
