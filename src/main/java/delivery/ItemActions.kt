/*
 * Declares callbacks an implementer receives for single-item events: nine pass a
 * FavoriteShopDataDisplay, one of them with an error message string, and two pass a
 * FavoriteOtaDataDisplay.
 */
package delivery

import app.favorite.ota.FavoriteOtaDataDisplay
import app.favorite.ota.FavoriteShopDataDisplay

interface ItemActions {
    fun onAddressClick(item: FavoriteShopDataDisplay)
    fun onAddressRemoved(item: FavoriteShopDataDisplay)
    fun onAddressError(item: FavoriteShopDataDisplay, errorMessage: String)
    fun onDismiss(item: FavoriteShopDataDisplay)
    fun onRetry(item: FavoriteShopDataDisplay)
    fun onDeliveryPointSelected(item: FavoriteOtaDataDisplay)
    fun onAddressEdit(item: FavoriteShopDataDisplay)
    fun onDeliveryPointChanged(item: FavoriteOtaDataDisplay)
    fun onClearAddress(item: FavoriteShopDataDisplay)
    fun onSearchAddress(item: FavoriteShopDataDisplay)
    fun onAddressConfirmed(item: FavoriteShopDataDisplay)
}
