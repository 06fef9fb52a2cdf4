/*
 * Success handler for a campaign token request. It builds a popup script from the current user
 * role and the received token, then opens the stored URL in the top-spender web view with that
 * script.
 */
package th.co.selrira.features.landing.presentation

import app.fenravio.CampaignTokenAdvertise

internal class DisplayCampaignTokenSuccess(private val presenter: MainLandingPresenter,private val view:MainLandingContractor.View, private val urlString:String) :Function1<CampaignTokenAdvertise,Unit> {
    override fun invoke(response: CampaignTokenAdvertise) {
        val popupScript = presenter.getJsScriptSource(presenter.preferencesHelper.userRole, response.token)
        view.openTopSpenderWebView(urlString, popupScript)
    }
}
