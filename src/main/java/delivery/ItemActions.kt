package delivery

import app.favorite.ota.FavoriteOtaDataDisplay
import app.favorite.ota.CybeZaDataDisplay

/**
 * Callbacks for user actions on list items; address actions take a shop item, while delivery point
 * selection and change take an ota item.
 */
interface ItemActions {
    fun onAddressClick(item: CybeZaDataDisplay)
    fun onAddressRemoved(item: CybeZaDataDisplay)
    fun onAddressError(item: CybeZaDataDisplay, errorMessage: String)
    fun onDismiss(item: CybeZaDataDisplay)
    fun onRetry(item: CybeZaDataDisplay)
    fun onDeliveryPointSelected(item: FavoriteOtaDataDisplay)
    fun onAddressEdit(item: CybeZaDataDisplay)
    fun onDeliveryPointChanged(item: FavoriteOtaDataDisplay)
    fun onClearAddress(item: CybeZaDataDisplay)
    fun onSearchAddress(item: CybeZaDataDisplay)
    fun onAddressConfirmed(item: CybeZaDataDisplay)
}
