/*
 * Handler for each emitted popup advertisement count display that does nothing with the value it
 * receives.
 */
package th.co.selrira.features.landing.presentation

import popup.advertise.ShowPopupAdvertiseDisplay

internal object CountPopupAdvertisementNext : (ShowPopupAdvertiseDisplay) -> Unit {
    override fun invoke(display: ShowPopupAdvertiseDisplay) {
        //no implement
    }
}
