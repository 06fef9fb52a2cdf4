/*
 * Shows the shop header, then calls showLoading4 and showEmptyState. Last, it shows time slots for
 * the merchant id stored on the presenter, which OrderDataHandler assigns, and the landing id.
 */
package app.basket.ui

import app.display.LandingMerchantDisplay
import app.view2.FeedbackView

class ShowDataAction(
    private val merchantDisplay: LandingMerchantDisplay,
    private val presenter: LandingPresenter
) {
    fun accept(view: FeedbackView) {
        view.showShopHeader(merchantDisplay)
        view.showLoading4()
        view.showEmptyState()
        view.showTimeSlot(
            presenter.merchantData.merchantId,
            presenter.landingData.id
        )
    }
}
