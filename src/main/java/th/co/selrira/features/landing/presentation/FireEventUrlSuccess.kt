/*
 * Completion handler that logs a debug message when an event URL call succeeds.
 */
package th.co.selrira.features.landing.presentation

import app.logging.Logger2

internal object FireEventUrlSuccess : Function0<Unit> {
    override fun invoke() {
        Logger2.debug("Event url called success")
    }
}
