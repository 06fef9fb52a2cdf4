package consentpresenter

import app.consent.display.ConsentInfoDisplay
import app.content.seemore.ContentSeeMoreDisplay
import app.error2.ErrorDisplay
import consentview.ManageConsentView
import javax.inject.Inject

/**
 * One consent's switch: a change is confirmed in the consent's accept message and then sent through
 * the OTP screen (ManageConsentFragment.showError launches it); the OTP screen's answer is the result.
 */
class ManageConsentPresenter @Inject constructor() {

    private var view: ManageConsentView? = null

    fun attachView(view: ManageConsentView) {
        this.view = view
    }

    fun initialize() {
        view?.setupViews()
    }

    fun buildLinkText(description: String, readMore: String) = "$description $readMore"

    fun onReadMoreClicked(consent: ConsentInfoDisplay) {
        view?.showContentSeeMore(ContentSeeMoreDisplay(consent.consentName, consent.content.title, consent.content.body))
    }

    fun onConsentStatusChanged(consent: ConsentInfoDisplay) {
        val message = consent.confirmAcceptMsgDisplay
        view?.showError(ErrorDisplay(message?.header, message?.description), arrayListOf(consent))
    }

    fun onOtpResult(result: Boolean) {
        if (result) view?.onSettingSaved(true) else view?.onSettingFailed(true)
    }
}
