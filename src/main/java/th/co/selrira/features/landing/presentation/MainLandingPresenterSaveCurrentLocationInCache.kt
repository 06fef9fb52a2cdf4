/*
 * Error handler that logs the throwable and otherwise swallows it.
 */
package th.co.selrira.features.landing.presentation

import app.logging.Logger2

object MainLandingPresenterSaveCurrentLocationInCache : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.error(e)
    }
}
