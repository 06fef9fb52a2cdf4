/*
 * Runs the settings screen, with a language row showing a flag and three notification toggles for
 * push, SMS and email, all driven by an injected SettingsPresenter. inject builds the
 * SettingComponent that supplies the presenter, and onViewCreated hands the fragment to it as its
 * view and asks it to initialise. The presenter then calls back through the SettingsView methods
 * to set toggle states, reveal the layout and show success or error snackbars. Toggle changes and
 * language picks from LanguageBottomSheet go back to the presenter through toggleSetting and
 * changeLanguage.
 */
package app.setting.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import app.components.IntentFactory
import app.common.enums.Language
import app.common.enums.ToggleState2
import app.di.setting.SettingComponent
import app.di3.fragmentComponent
import app.rating.callback.RewardSelectionListener
import app.settings.notifications.SettingsPresenter
import app.settings.notifications.SettingsView
import app.util3.ifTrueGet
import app.util3.setDebouncedCheckListener
import app.util3.setOnClickDebounced
import app.util3.setVisible
import com.linecorp.lich.component.lazyComponent
import databinding.SettingBinding2
import javax.inject.Inject
import notify.channel.NotifyChannel
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.setting.R
import th.`in`.robinhood.R as AppR

class SettingFragment : BaseFragment(), SettingsView, RewardSelectionListener {

    @Inject
    lateinit var presenter: SettingsPresenter

    private lateinit var binding: SettingBinding2

    private val appFacade by lazyComponent(IntentFactory.loader)
    private var shownLanguage: String? = null
    private var languageDialog: LanguageBottomSheet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered before initView so the presenter has a target for its callbacks.
        presenter.setView(this)
        presenter.initView()
        sendLandingEvent()
    }

    override fun inject() {
        SettingComponent.builder()
            .setDependencies(fragmentComponent())
            .build()
            .injectSettingView(this)
    }

    override fun destroyPresenter() = presenter.onDestroy()

    override fun initView() {
        updateLanguageText()
        presenter.startInquiry()
        // Also fills shownLanguage, which showLanguageDialog requires before it opens the sheet.
        updateFlagIcon()

        binding.llLanguage.setOnClickDebounced {
            showLanguageDialog()
        }
    }

    override fun setPushEnabled(enabled: Boolean) =
        with(binding.stSettingPush) {
            // Setting isChecked and then calling jumpDrawablesToCurrentState shows the presenter's
            // state at once without the switch transition, and the check listener is attached only
            // afterwards.
            isChecked = enabled
            jumpDrawablesToCurrentState()
            setDebouncedCheckListener { updatePresenterSetting(NotifyChannel.PUSH_NOTI, isChecked) }
        }

    override fun setSmsEnabled(enabled: Boolean) =
        with(binding.stSettingSms) {
            isChecked = enabled
            jumpDrawablesToCurrentState()
            setDebouncedCheckListener { updatePresenterSetting(NotifyChannel.SMS, isChecked) }
        }

    override fun setEmailEnabled(enabled: Boolean) =
        with(binding.stSettingEmail) {
            isChecked = enabled
            jumpDrawablesToCurrentState()
            setDebouncedCheckListener { updatePresenterSetting(NotifyChannel.EMAIL, isChecked) }
        }

    /**
     * Called by LanguageBottomSheet when the user confirms with its next button.
     */
    override fun onItemSelected(language: String) {
        presenter.changeLanguage(language)
    }

    override fun onSettingUpdated() = showSnackBar(
        getString(R.string.setting_snack_bar_success),
        AppR.drawable.bg_common_snackbar_success,
        AppR.drawable.ic_common_snack_bar_success
    )

    override fun onInquiryCreated() = binding.csLayoutSetting.setVisible()

    /**
     * Only shows the failure snackbar; no toggle state is changed here.
     */
    override fun refreshToggles(): Unit = showSnackBar(
        getString(R.string.setting_snack_bar_fail),
        AppR.drawable.bg_common_snackbar_error,
        AppR.drawable.ic_common_snack_bar_error
    )

    override fun onLanguageError() = showSnackBar(
        getString(R.string.setting_language_snack_bar_fail),
        AppR.drawable.bg_common_snackbar_error,
        AppR.drawable.ic_common_snack_bar_error
    )

    override fun onLanguageChanged(language: String) {
        // The presenter's addFoodSelection runs before the new language is applied.
        presenter.addFoodSelection()
        setLanguage(language)
    }

    private fun updatePresenterSetting(channel: NotifyChannel, enabled: Boolean) =
        presenter.toggleSetting(
            channel,
            enabled.ifTrueGet { ToggleState2.ON } ?: ToggleState2.OFF
        )

    private fun showLanguageDialog() {
        // Returns without showing anything when the fragment has no activity or updateFlagIcon has
        // not yet stored a language.
        val activity = activity ?: return
        val language = shownLanguage ?: return
        LanguageBottomSheet.newInstance(this, language)
            .show(activity.supportFragmentManager, languageDialog?.tag)
    }

    private fun updateFlagIcon() {
        shownLanguage = currentLanguage
        // For example, a currentLanguage of "TH" gives the Thai flag, while "EN" or null falls
        // through to the English flag.
        val iconResId = (shownLanguage == Language.TH.name)
            .ifTrueGet { R.drawable.ic_flag_thai }
            ?: R.drawable.ic_flag_english
        binding.ivFlag.setImageResource(iconResId)
    }

    fun updateLanguageText() = with(binding) {
        // The label text comes from appFacade.getUrl(), and appFacade is loaded lazily through
        // IntentFactory.loader on first use.
        tvLanguage.text = appFacade.getUrl()
    }

    /**
     * Logs the landing view event with the user id, the content group and the screen name, once
     * for each onViewCreated.
     */
    private fun sendLandingEvent() = sendFirebaseEventAndParam(
        AnalyticsEvent("superapp_setting_landing_view"),
        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
        AnalyticsKeyValueParam("content_group", "SuperApp"),
        AnalyticsKeyValueParam("screen_name", getString(AppR.string.superapp_setting_screen))
    )

    companion object {
        @JvmStatic
        fun newInstance() = SettingFragment()
    }
}
