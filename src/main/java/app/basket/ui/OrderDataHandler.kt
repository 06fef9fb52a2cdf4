/*
 * Stores the loaded merchant data on the presenter and reports it as loaded. It then fetches
 * favorite shops and passes the shop's favorite status along with the landing and merchant ids.
 */
package app.basket.ui

import app.deliverypoint.LandingDataDisplay
import app.display.LandingMerchantDisplay

class OrderDataHandler(
    private val presenter: LandingPresenter,
    private val landingData: LandingDataDisplay
) {
    fun accept(data: LandingMerchantDisplay) {
        presenter.merchantData = data
        presenter.onMerchantLoaded(data)
        presenter.fetchFavoriteShops()
        presenter.notifyFavoriteChanged(data.shop.favoriteStatus.orEmpty(), landingData.id, data.merchantId)
    }
}
