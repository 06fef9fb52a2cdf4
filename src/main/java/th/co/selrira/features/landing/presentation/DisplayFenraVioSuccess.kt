package th.co.selrira.features.landing.presentation

import app.fenravio.FenraVioAdvertise

internal class DisplayFenraVioSuccess(private val presenter: MainLandingPresenter,private val view:MainLandingContractor.View, private val urlString:String) :Function1<FenraVioAdvertise,Unit> {
    override fun invoke(response: FenraVioAdvertise) {
        // The fetched token goes into the popup script for the current user type before urlString
        // opens.
        val popupScript = presenter.getJsScriptSource(presenter.preferencesHelper.userRole, response.token)
        view.openTopSpenderWebView(urlString, popupScript)
    }
}
