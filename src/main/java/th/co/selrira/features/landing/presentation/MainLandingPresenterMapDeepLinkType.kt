/*
 * Routes a popup's deep link by its type: deep-link and web-view types go through the presenter,
 * and external ones go to the browser.
 */
package th.co.selrira.features.landing.presentation

class MainLandingPresenterMapDeepLinkType(
    private val deepLinkType: String,
    private val presenter: MainLandingPresenter,
    private val deepLinkUrl: String
) : (MainLandingContractor.View) -> Unit {
    override fun invoke(view: MainLandingContractor.View) {
        // Any other type string, including a different letter case, is ignored.
        when (deepLinkType) {
            "DEEPLINK" , "WEBVIEW" -> {
                presenter.openDeepLink(view, deepLinkUrl)
            }
            "EXTERNAL" -> {
                view.openExternalBrowser(deepLinkUrl)
            }
        }
    }
}
