package app.basket.ui

import app.display.LandingMerchantDisplay
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Builds the share text from the merchant's sharing content (with `{shopName}` replaced) and sharing URL,
 * or tells the view to hide the progress when either of them is missing.
 */
class ShareMessageLambda(private val merchant: LandingMerchantDisplay, private val presenter: LandingPresenter) : Lambda<Unit>(1), (FeedbackView) -> Unit {
    override fun invoke(view: FeedbackView) {
        val content = merchant.sharingShop?.sharingContent
        // Blank content or URL would give a broken share text, so the view only hides its progress
        // and nothing is shared.
        if (content.isNullOrBlank()) {
            view.hideProgress()
            return
        }

        val url = merchant.sharingShop?.sharingUrl
        if (url.isNullOrBlank()) {
            view.hideProgress()
            return
        }
        val shopName = merchant.shop.shopName
        // The placeholder match ignores case. Example: "Visit {SHOPNAME}" with shop "Kopi" becomes
        // "Visit Kopi", then a newline and the URL.
        val formatted = merchant.sharingShop?.sharingContent?.replace("{shopName}", shopName, true)
        view.showOrderStatus(formatted + '\n' + merchant.sharingShop?.sharingUrl, presenter.landingData.id, merchant.merchantId)
    }
}
