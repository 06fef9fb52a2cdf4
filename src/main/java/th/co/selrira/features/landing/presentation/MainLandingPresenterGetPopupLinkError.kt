/*
 * Error handler for the popup link request that ignores the error.
 */
package th.co.selrira.features.landing.presentation

object MainLandingPresenterGetPopupLinkError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
