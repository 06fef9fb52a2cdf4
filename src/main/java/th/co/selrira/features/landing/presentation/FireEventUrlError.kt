/*
 * Error handler for an event URL call that logs a fixed failure message and ignores the
 * throwable's details.
 */
package th.co.selrira.features.landing.presentation

import app.logging.Logger2

internal object FireEventUrlError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger2.logError(null, "Event url called failed")
    }
}
