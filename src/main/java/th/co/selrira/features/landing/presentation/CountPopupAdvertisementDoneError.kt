/*
 * Error handler for the popup advertisement count that ignores the throwable.
 */
package th.co.selrira.features.landing.presentation

internal object CountPopupAdvertisementDoneError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        //no implement
    }
}
