package app.basket.ui

import app.display.LandingMerchantDisplay
import app.util2.invokeIf
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Shows the merchant details: delivery info, shop details, the time slot message (when enabled),
 * the PWP banner and the address, each only when the merchant has the relevant data.
 */
class DetailLoadLambda(private val merchant: LandingMerchantDisplay, private val presenter: LandingPresenter) : Lambda<Unit>(1), (FeedbackView) -> Unit {

    override fun invoke(view: FeedbackView) {

        // Delivery info goes through the presenter, not straight to the view.
        presenter.showDeliveryInfo(merchant.deliveryInfo)

        view.showShopDetails(merchant)
        // When invokeIf returns null here, the view navigates back.
        val result = invokeIf(merchant.enableStatus, TimeSlotLambda(merchant, view))
        if (result == null) {
            view.navigateBack()
        }

        // Banner and address each need their flag and non-empty text; an empty string keeps them
        // hidden.
        if (merchant.showPwpFlag && merchant.pwpWording.isNotEmpty()) {
            view.showBanner(merchant.pwpWording)
        }
        if (merchant.shop.address.addressDetail.isNotEmpty()) {
            view.showAddress(merchant.deliveryInfo.distance.toDoubleOrNull() ?: 0.0, merchant.shop.address.addressDetail)
        }
    }
}
