/*
 * Shows one consent setting as a switch with its name, a read-more link and a rejection note, and
 * hands user actions to an injected presenter that reports back through the view callbacks. The
 * consent comes in through the fragment arguments, and switchChecked holds the last confirmed
 * state of the switch. A user tap does not change switchChecked. It writes the requested state
 * into the shared consentInfo and passes it to the presenter. The presenter may answer with
 * showError, which opens a confirm dialog that can start an OTP activity. The OTP result updates
 * switchChecked before the presenter is told, and the save outcome is kept in saveSuccess for the
 * back handler.
 */
package consent6

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.ui.binding.SettingConsentBinding2
import analytics.BrazeAttributeKeyValue
import app.consent.display.ConsentInfoDisplay
import app.consent.model2.AccountScreen
import app.consent.model2.ConsentScreenMode
import app.consent.model2.CustomerStatus
import consentpresenter.ManageConsentPresenter
import consentview.ManageConsentView
import app.dialog.ConfirmDialog
import app.error2.ErrorDisplay
import app.fragments.BaseFragment
import app.content.seemore.ContentSeeMoreDisplay
import app.util.SnackBarHelper
import util.invokeIf
import util.orFalse
import javax.inject.Inject
import th.`in`.robinhood.R
import th.co.selrira.view.activity.SeeMoreActivity
import th.co.selrira.view.activity.consent.mymanageconsent.SettingConsentActivity
import th.co.selrira.view.activity.otp.OtpActivity

class ManageConsentFragment : BaseFragment(), ManageConsentView {

    @Inject
    lateinit var presenter: ManageConsentPresenter

    /**
     * Last confirmed switch state. The OTP result and the arguments set it, and setSwitch, the
     * cancel path and onResume restore the switch from it.
     */
    private var switchChecked = false
    private var consentInfo: ConsentInfoDisplay? = null
    private lateinit var binding: SettingConsentBinding2
    /**
     * Null until onSettingSaved receives a non-null value. The back handler sets RESULT_OK only
     * when it is true.
     */
    private var saveSuccess: Boolean? = null

    companion object {
        @JvmStatic
        fun newInstance(consentInfo: ConsentInfoDisplay?): ManageConsentFragment {
            val fragment = ManageConsentFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                "CONSENT_INFO_DISPLAY_EXTRA",
                consentInfo
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Registered in the property initializer because the Activity Result API requires registration
     * before the fragment is started. Results other than RESULT_OK are ignored, so switchChecked
     * keeps its old value.
     */
    private val consentLauncher = registerForActivityResult(
        OtpActivity.OtpResultContract()
    ) { (resultCode, data) ->
        if (resultCode == Activity.RESULT_OK) {
            // switchChecked is updated before the presenter hears the result, so a later
            // onSettingSaved re-applies the new state to the switch.
            switchChecked = data?.getBooleanExtra("MANAGE_CONSENT_STATUS_EXTRA", false).orFalse()
            val result = data?.getBooleanExtra("MANAGE_CONSENT_SUCCESS_EXTRA", false).orFalse()
            presenter.onOtpResult(result)
        }
    }

    /**
     * Parses the text as HTML and keeps only the plain text, which drops markup tags from the
     * consent body.
     */
    private fun formatText(text: String): String {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    }

    private fun sendMarketingAttribute() {
        // Consent type "001" is the marketing consent
        if (consentInfo?.consentType == "001") {
            // Sent only after a successful save, with the switchChecked value at that moment.
            sendBrazeAttribute(
                BrazeAttributeKeyValue(
                    "mkt_consent",
                    switchChecked
                )
            )
        }
    }

    private fun trackDisclosureEvent(eventName: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.superapp_disclosure_screen)
            )
        )
    }

    private fun trackDisclosureToggle(switchChecked: Boolean) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_disclosure_toggle_click"),
            AnalyticsKeyValueParam("Status", switchChecked),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.superapp_disclosure_screen)
            )
        )
    }

    private fun trackConsentEvent(eventName: String, consent: ConsentInfoDisplay) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("consentType", consent.consentType),
            AnalyticsKeyValueParam("consentName", consent.consentName)
        )
    }

    /**
     * Only sends analytics. An accepted consent (consentStatus true) logs the generic cancel event
     * with its type and name. Otherwise the event depends on the consent type.
     */
    private fun showCancelDialog(consent: ConsentInfoDisplay) {
        consent.takeIf { it.consentStatus }?.let {
            trackConsentEvent("consent_management_accept_cancel", consent)
        } ?: run {
            if (consent.consentType == "001") {
                trackMarketingPurposeEvent("superapp_marketingpurpose_deccan_click")
            } else {
                trackDisclosureEvent("superapp_disclosure_deccancel_click")
            }
        }
    }

    /**
     * Same choice as showCancelDialog, but logs the confirm events.
     */
    private fun showAcceptDialog(consent: ConsentInfoDisplay) {
        consent.takeIf { it.consentStatus }?.let {
            trackConsentEvent("consent_management_accept_ok", consent)
        } ?: run {
            if (consent.consentType == "001") {
                trackMarketingPurposeEvent("superapp_marketingpurpose_decok_click")
            } else {
                trackDisclosureEvent("superapp_disclosure_decok_click")
            }
        }
    }

    private fun trackMarketingPurposeEvent(eventName: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.superapp_marketingpurpose_screen)
            )
        )
    }

    private fun trackMarketingPurposeToggle(switchChecked: Boolean) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_marketingpurpose_toggle_click"),
            AnalyticsKeyValueParam("Status", switchChecked),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.superapp_marketingpurpose_screen)
            )
        )
    }

    /**
     * Without arguments, consentInfo stays null and switchChecked stays false. Missing consent
     * data likewise yields false through orFalse.
     */
    private fun readArguments() {
        arguments?.let {
            consentInfo = it.getParcelable("CONSENT_INFO_DISPLAY_EXTRA")
            switchChecked = consentInfo?.consentStatus.orFalse()
        }
    }

    /**
     * Does nothing when consentInfo is null. The same read-more label is passed both to build the
     * text and as the link part, and a tap hands this consent to the presenter.
     */
    private fun showPdpaLink() {
        consentInfo?.run {
            binding.seeMoreAndLinkSection.seeMoreLinkText.setLinkText(
                presenter.buildLinkText(
                    formatText(this.content.body),
                    getString(R.string.pdpa_read_more)
                ),
                getString(R.string.pdpa_read_more),
                false
            ) {
                presenter.onReadMoreClicked(this)
            }
        }
    }

    /**
     * The analytics event is chosen from the consent type and sent before the see-more screen
     * opens. If the fragment is detached, nothing is started.
     */
    override fun showContentSeeMore(contentSeeMoreDisplay: ContentSeeMoreDisplay) {
        consentInfo?.let {
            if (it.consentType == "001") {
                trackMarketingPurposeEvent("superapp_marketingpurpose_details_click")
            } else {
                trackDisclosureEvent("superapp_disclosure_details_click")
            }
        }
        activity?.let {
            val title = it.getString(R.string.pdpa_my_manage_consent_title_toolbar)
            val seeMoreIntent = SeeMoreActivity.createIntent(
                it,
                title,
                contentSeeMoreDisplay,
                "robinhood_consent_info_back"
            )
            it.startActivity(seeMoreIntent)
        }
    }

    /**
     * A null result is ignored. A false result is still stored in saveSuccess but shows nothing. A
     * true result shows the success snackbar, syncs the switch and sends the marketing attribute.
     */
    override fun onSettingSaved(result: Boolean?) {
        result?.let {
            saveSuccess = result
            if (it) {
                showSnackBar(
                    getString(R.string.pdpa_setting_snack_bar_success),
                    R.drawable.bg_snackbar_success
                )
                setSwitch(switchChecked)
                sendMarketingAttribute()
            }
        }
    }

    /**
     * Any non-null value shows the failure snackbar, including false. Only null is ignored.
     */
    override fun onSettingFailed(throwable: Boolean?) {
        throwable?.let {
            showSnackBar(getString(R.string.pdpa_setting_snack_bar_fail), R.drawable.bg_snackbar_error)
        }
    }

    /**
     * The bottom text colour is applied even when consentInfo is null, though the name, link and
     * rejection note are not.
     */
    override fun setupViews() {
        binding.settingConsentSwitch.apply {
            consentInfo?.let {
                val removeBracket =
                    String.format(getString(R.string.pdpa_prefix_consent_name_setting), it.consentName)
                setName(removeBracket)
                showPdpaLink()
                setBottomTextWithoutLink(it.rejectDesc)
            }
            setBottomTextColor(R.color.dark_gray_f3)
        }
    }

    /**
     * Does nothing when the fragment has no activity. The whole list is passed on to the OTP
     * screen.
     */
    fun launchOtpActivity(consentCollectionInfo: ArrayList<ConsentInfoDisplay>) {
        activity?.let {
            consentLauncher.launch(
                OtpActivity.OtpResultContract.OtpInput.ConsentOtpInput(
                    AccountScreen.CONSENT.name,
                    ConsentScreenMode.MANAGE.name,
                    consentCollectionInfo,
                    CustomerStatus.EXISTING.name
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. While registered, it replaces the default back behaviour.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                consentInfo?.let {
                    trackConsentEvent("consent_management_back", it)
                }
                // When saveSuccess is null or false, no result is set, so the caller sees the
                // activity's default result.
                saveSuccess?.let {
                    it.invokeIf {
                        activity?.setResult(Activity.RESULT_OK)
                    }
                }
                activity?.finish()
            }
        })
    }

    /**
     * The binding is inflated from the fragment's own layoutInflater, not the inflater argument,
     * and is not attached to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingConsentBinding2.inflate(layoutInflater)
        return binding.rootView
    }

    /**
     * Re-applies the stored state on every resume, which undoes any unconfirmed tap. A null
     * consentInfo fails the "001" check and so logs the disclosure landing event.
     */
    override fun onResume() {
        super.onResume()
        setSwitch(switchChecked)
        if (consentInfo?.consentType == "001") {
            trackMarketingPurposeEvent("superapp_marketingpurpose_landing_view")
        } else {
            trackDisclosureEvent("superapp_disclosure_landing_view")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read before the presenter is attached and initialised. This ensures
        // view callbacks reached from initialize find consentInfo and switchChecked already
        // loaded.
        readArguments()
        presenter.attachView(this)
        presenter.initialize()
    }

    /**
     * Replaces the listener on every call. Because the listener acts only when isPressed is true,
     * programmatic changes like this one never reach the presenter.
     */
    fun setSwitch(isChecked: Boolean) {
        binding.settingConsentSwitch.apply {
            setSwitch(isChecked)
            getSwitch().setOnCheckedChangeListener { compoundButton, _ ->
                compoundButton.isPressed.invokeIf {
                    consentInfo?.apply {
                        // The state the tap asks for (the opposite of the stored switchChecked)
                        // is passed, not the listener's new checked value.
                        consentStatus = !this@ManageConsentFragment.switchChecked
                        // consentInfo is changed in place, so after a tap its consentStatus no
                        // longer matches switchChecked until a save or cancel brings them back in
                        // line.
                        presenter.onConsentStatusChanged(this)
                    }
                }
            }
        }
    }

    /**
     * The dialog appears only for a non-empty list, but toggle analytics are sent in either case.
     */
    override fun showError(
        errorDisplay: ErrorDisplay,
        consentCollectionInfo: ArrayList<ConsentInfoDisplay>
    ) {
        activity?.let {
            consentCollectionInfo.isNotEmpty().invokeIf {
                ConfirmDialog(it).newTransparentDialog()
                    .setTitleText(errorDisplay.title.orEmpty())
                    .setDescription(errorDisplay.message.orEmpty())
                    .setSecondaryButton(
                        it.getString(R.string.common_dialog_confirm)
                    ) { _, _ ->
                        launchOtpActivity(consentCollectionInfo)
                        // The OTP screen is launched with the full list, while the analytics event
                        // uses only the last entry.
                        showAcceptDialog(consentCollectionInfo.last())
                    }
                    .setPrimaryButton(
                        it.getString(R.string.common_dialog_cancel)
                    ) { dialogInterface, _ ->
                        setSwitch(switchChecked)
                        // The switch is reset to the confirmed switchChecked before the cancel
                        // event is logged.
                        showCancelDialog(consentCollectionInfo.last())
                        dialogInterface.dismiss()
                    }
                    .show()
            }
            // This uses the status of the last entry. For example, after a tap from off to on, the
            // edited consentInfo carries true, so if it is the last entry the toggle event logs
            // Status true.
            consentCollectionInfo.lastOrNull()?.let { last ->
                if (last.consentType == "001") {
                    trackMarketingPurposeToggle(last.consentStatus)
                } else {
                    trackDisclosureToggle(last.consentStatus)
                }
            }
        }
    }

    /**
     * The host must be a SettingConsentActivity and must have its content view set. Otherwise the
     * cast or the non-null assertion throws. When the fragment is detached, nothing is shown.
     */
    fun showSnackBar(msg: String, icon: Int) {
        activity?.let {
            val activity = it as SettingConsentActivity
            val drawable = it.getDrawable(icon)
            val decorView = it.findViewById<View>(android.R.id.content)!!
            SnackBarHelper.showSnackbar(
                activity,
                decorView,
                R.drawable.ic_error_white,
                msg,
                R.color.white,
                drawable,
                duration = 2000
            )
        }
    }
}
