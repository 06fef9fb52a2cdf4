package consentview

/** SettingConsentActivity as its presenter sees it. */
interface SettingConsentView {
    fun showConsentFragment()
    fun setToolbarTitle(consentType: String)
}
