package app.basket.ui

import app.deliverypoint.LandingDataDisplay
import app.display.LandingMerchantDisplay

class OrderDataHandler(
    private val presenter: LandingPresenter,
    private val landingData: LandingDataDisplay
) {
    fun accept(data: LandingMerchantDisplay) {
        // Merchant data is stored first, ahead of the callback and favorite refresh.
        presenter.setMerchantData(data)
        presenter.onMerchantLoaded(data)
        presenter.fetchFavoriteShops()
        presenter.refreshFavoriteStatus(data.shop.shopId, landingData.itemId, data.merchantId)
    }
}
