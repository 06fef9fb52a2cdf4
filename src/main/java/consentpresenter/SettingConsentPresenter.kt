package consentpresenter

import app.consent.display.ConsentInfoDisplay
import consentview.SettingConsentView
import javax.inject.Inject

/** Titles SettingConsentActivity by the consent's type and shows the consent's switch. */
class SettingConsentPresenter @Inject constructor() {

    private var view: SettingConsentView? = null

    fun attachView(view: SettingConsentView) {
        this.view = view
    }

    fun setConsentInfo(consentInfo: ConsentInfoDisplay?) {
        view?.setToolbarTitle(consentInfo?.consentType.orEmpty())
        view?.showConsentFragment()
    }
}
