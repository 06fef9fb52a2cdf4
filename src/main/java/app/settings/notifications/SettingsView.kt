/*
 * Screen contract the presenter drives, with inquiry and update callbacks, per-channel switch
 * setters, refreshToggles and language-change outcomes.
 */
package app.settings.notifications

import app.ui.LoadingAndErrorView

interface SettingsView : LoadingAndErrorView {
    fun onInquiryCreated()
    fun onSettingUpdated()
    fun refreshToggles()
    fun setEmailEnabled(b: Boolean)
    fun setPushEnabled(b: Boolean)
    fun setSmsEnabled(b: Boolean)
    fun initView()
    fun onLanguageChanged(language: String)
    fun onLanguageError()
}
