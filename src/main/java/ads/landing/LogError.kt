/*
 * Error callback that passes every throwable to Logger2.logError.
 */
package ads.landing

import app.logging.Logger2

object LogError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.logError(e)
    }
}
