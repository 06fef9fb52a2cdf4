package th.co.selrira.features.landing.presentation

/**
 * Wraps view.hideLoading as a no-argument action for helpers such as ifTrueGet.
 */
class HideLoadingAction(private val view: MainLandingContractor.View) : () -> Unit {
    override fun invoke() {
        view.hideLoading()
    }
}
