/*
 * Failure handler for the banner link lookup: it only logs the throwable.
 */
package th.co.selrira.features.landing.presentation

import app.logging.Logger2

object BannerLinkOnError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.error(e)
    }
}
