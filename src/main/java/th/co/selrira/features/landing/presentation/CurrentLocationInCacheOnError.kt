package th.co.selrira.features.landing.presentation

import app.logging.Logger2

/**
 * Failure handler for the cached location lookup: it only logs the throwable.
 */
object CurrentLocationInCacheOnError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.error(e)
    }
}
