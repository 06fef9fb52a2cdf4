/*
 * Popup callback that accepts a popup advertisement display and ignores it.
 */
package ads.landing

import popup.advertise.ShowPopupAdvertiseDisplay

object IgnorePopup : (ShowPopupAdvertiseDisplay) -> Unit {
    override fun invoke(popup: ShowPopupAdvertiseDisplay) {}
}
