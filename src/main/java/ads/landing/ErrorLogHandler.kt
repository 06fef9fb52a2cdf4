/*
 * Forwards any throwable to Logger2.error, with no other handling.
 */
package ads.landing

import app.logging.Logger2

object ErrorLogHandler {
    operator fun invoke(e: Throwable) {
        Logger2.error(e)
    }
}
