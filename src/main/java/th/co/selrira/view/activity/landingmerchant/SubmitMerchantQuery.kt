package th.co.selrira.view.activity.landingmerchant

/**
 *  Passes the current merchant and landing data to the presenter.
 */
class SubmitMerchantQuery(
    private val activity: LandingMerchantActivity
) : () -> Unit {
    override fun invoke() {
        // Either id may be null when the merchant or landing data is not loaded yet.
        activity.presenter.updateFavoriteStatus(
            merchantId = activity._merchantDisplay?.merchantId,
            itemId = activity._landingData?.itemId,
            callback = activity._favoriteStatusListener
        )
    }
}
