/*
 * Receives a campaign token and hides loading. It then builds a native script call from the user
 * type and token and opens the top spender web view under the given title.
 */
package ads.landing

import app.fenravio.CampaignTokenAdvertise
import app.common.enums.UserType
import app.ui.views.HomeView

class OpenTopSpenderWeb(
    private val view: HomeView,
    private val presenter: LandingPresenter2,
    private val userType: UserType,
    private val title: String,
) : (CampaignTokenAdvertise) -> Unit {
    override fun invoke(display: CampaignTokenAdvertise) {
        view.hideLoading()
        val nativeCall = presenter.buildCallFromNativeScriptValue(userType, display.token)
        view.openTopSpenderWebView(title, nativeCall)
    }
}
