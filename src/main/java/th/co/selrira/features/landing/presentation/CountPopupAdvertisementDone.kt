/*
 * Handler for a completed popup advertisement count that does nothing with the display it
 * receives.
 */
package th.co.selrira.features.landing.presentation

import popup.advertise.ShowPopupAdvertiseDisplay

internal object CountPopupAdvertisementDone : (ShowPopupAdvertiseDisplay) -> Unit {
    override fun invoke(display: ShowPopupAdvertiseDisplay) {
        //no implement
    }
}
