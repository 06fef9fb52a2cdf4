/*
 * Error handler for popup advertisement counting that ignores the throwable.
 */
package th.co.selrira.features.landing.presentation

internal object CountPopupAdvertisementError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        //no implement
    }
}
