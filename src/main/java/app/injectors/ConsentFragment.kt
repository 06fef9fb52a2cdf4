/*
 * Shows one consent document as HTML in a WebView, enables Accept only once the content fits on
 * screen or has been scrolled to its end, and hands accept or reject choices to the injected
 * presenter. onViewCreated attaches this fragment as the presenter's view, reads the arguments and
 * asks for the display for the given customer type and consent index. The ContentView callbacks
 * then drive the screen: showPaymentDetails stores the consent data that close later renders,
 * showItems starts OTP, and showEmpty opens the next consent screen. Both launched activities
 * finish this host with RESULT_OK when they return RESULT_OK, so a chain of consent screens
 * unwinds together. Rejecting goes through a non-cancelable sheet whose callbacks either save the
 * rejection or only log a cancel.
 */
package app.injectors

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.common.prefs.SecureTokenStore
import app.consent.display.ConsentInfoDisplay
import app.consent.model2.AccountScreen
import app.consent.model2.ConsentScreenMode
import app.consent.model2.CustomerStatus
import app.consent4.ConsentDataDisplay
import app.consent4.ConsentListDisplay
import app.consent6.RegistrationConsentPresenter
import app.disclosure.DisclosureData
import app.errors.factories.DialogMessageDisplay
import app.fragments.BaseFragment
import app.listener.ValueConsumer
import app.listeners.NavigationListener
import app.ui.binding.ConsentBinding
import app.ui2.ContentView
import app.util3.ifTrueGet
import analytics.BrazeAttributeKeyValue
import dialog.ListenerMessageSheet
import th.co.selrira.view.activity.consent.ConsentActivity
import th.co.selrira.view.activity.otp.OtpActivity
import th.`in`.robinhood.R
import res.ids.setGone
import res.ids.setOnClickAction
import res.ids.visible
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class ConsentFragment : BaseFragment(), ContentView, NavigationListener {

    companion object {
        private const val CUSTOMER_TYPE_EXTRA: String = "CUSTOMER_TYPE_EXTRA"
        private const val IS_PASS_OTP_EXTRA: String = "IS_PASS_OTP_EXTRA"
        private const val IS_SHOW_BACK_BUTTON_EXTRA: String = "IS_SHOW_BACK_BUTTON_EXTRA"
        private const val CONSENT_INDEX_EXTRA: String = "CONSENT_INDEX_EXTRA"

        /**
         * customerType must be non-null, because getArgument casts it without a null check. A null
         * isShowBackButton reads back as false and a null consentIndex as 0, since
         * Bundle.getBoolean and getInt return their defaults for a null value.
         */
        @JvmStatic
        fun newInstance(
            customerType: CustomerStatus?,
            isPassOtp: Boolean,
            isShowBackButton: Boolean?,
            consentIndex: Int?
        ): ConsentFragment {
            val fragment = ConsentFragment()
            val bundle = Bundle()
            bundle.putSerializable(CUSTOMER_TYPE_EXTRA, customerType)
            bundle.putSerializable(IS_PASS_OTP_EXTRA, isPassOtp)
            bundle.putSerializable(IS_SHOW_BACK_BUTTON_EXTRA, isShowBackButton)
            bundle.putSerializable(CONSENT_INDEX_EXTRA, consentIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var consentPresenter: RegistrationConsentPresenter

    @Inject
    lateinit var analytics: SecureTokenStore

    private lateinit var binding: ConsentBinding
    /**
     * Forwarded unchanged to saveDisplayChoice and to the next consent screen.
     */
    private var passOtp: Boolean = false
    private lateinit var customerType: CustomerStatus

    private var consentListDisplay: ConsentListDisplay? = null
    private var consentDataDisplay: ConsentDataDisplay? = null

    /**
     * Set from isChecked in showPaymentDetails and later passed to saveDisplayChoice.
     */
    private var isMarketing: Boolean = false
    private var isPassedStrongIdentity: Boolean = false
    /**
     * Stays true only until getArgument overwrites it, and is passed to the presenter in close.
     */
    private var showBackButton: Boolean = true
    /**
     * Position in the chain of consent screens; the next screen receives this value plus one.
     */
    private var consentIndex: Int = 0

    /**
     * Assigned only when the host is a ConsentActivity, so showBackButton does nothing under any
     * other host.
     */
    private var listener: ValueConsumer<in Boolean>? = null
    private var disclosureData: DisclosureData? = null

    /**
     * When the next consent screen returns RESULT_OK, this screen finishes with RESULT_OK too,
     * through hideProgress.
     */
    private val consentLauncher = registerForActivityResult(ConsentActivity.ConsentContract()) {
        if (it == Activity.RESULT_OK) hideProgress()
    }

    /**
     * The first element of the result pair is the result code, and only RESULT_OK finishes the
     * host.
     */
    private val otpLauncher = registerForActivityResult(OtpActivity.OtpResultContract()) {
        ifTrueGet(it.first == Activity.RESULT_OK) { hideProgress() }
    }

    private var consentDialog: ListenerMessageSheet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConsentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * customerType is lateinit, so this must run before anything reads it; onViewCreated calls it
     * before showDisplayForCustomerType.
     */
    private fun getArgument() {
        arguments?.let {
            (it.getSerializable(CUSTOMER_TYPE_EXTRA) as CustomerStatus).also { customer ->
                customerType = customer
            }
            passOtp = it.getBoolean(IS_PASS_OTP_EXTRA)
            showBackButton = it.getBoolean(IS_SHOW_BACK_BUTTON_EXTRA)
            consentIndex = it.getInt(CONSENT_INDEX_EXTRA)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConsentActivity) {
            listener = context
        }
        // The callback is tied to this fragment's lifecycle. It logs the back event with the
        // current consent's name and type, then finishes the whole activity rather than popping
        // the fragment.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                trackEvent("acme_consent_back", consentDataDisplay?.consentName, consentDataDisplay?.consentType)
                activity?.finish()
            }
        })
    }

    override fun onDestroy() {
        consentListDisplay = null
        consentDataDisplay = null
        listener = null
        disclosureData = null
        // Detaching happens before super.onDestroy, so the presenter no longer calls back into a
        // destroyed view.
        consentPresenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching must come before the request below, so that the presenter's callbacks have a
        // view to reach.
        consentPresenter.attachView(this)
        getArgument()
        consentPresenter.showDisplayForCustomerType(customerType, consentIndex)
    }

    /**
     * Only stores state. It must run before close, which reads consentDataDisplay for the title,
     * the HTML and the analytics events.
     */
    override fun showPaymentDetails(
        consentListDisplay: ConsentListDisplay,
        consentDataDisplay: ConsentDataDisplay,
        isChecked: Boolean,
        isReadOnly: Boolean
    ) {
        this.consentListDisplay = consentListDisplay
        this.consentDataDisplay = consentDataDisplay
        isMarketing = isChecked
        isPassedStrongIdentity = isReadOnly
    }

    override fun close() {
        consentPresenter.updateBackButton(showBackButton)
        binding.run {
            activity?.let {
                webView.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.fake_gray
                    )
                )
            }
            // The accept button becomes available once the user has scrolled to the end
            scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                if (!scrollView.canScrollVertically(1)) {
                    // canScrollVertically(1) is false once the bottom is reached. Nothing here
                    // disables the button again, but updateScrollState can disable it on a later
                    // layout change.
                    btAccept.isEnabled = true
                }
            }
            // Accept saves the choice with isOnAccept true, then passes true to
            // handleDeclineClick; onShown does the same with false.
            btAccept.setOnClickAction {
                applyConsent(true)
                consentPresenter.handleDeclineClick(consentDataDisplay?.consentType, true)
            }
            tvTitle.text = consentDataDisplay?.consentName
            btReject.setOnClickListener { showRejectDialog() }

            webView.settings.javaScriptEnabled = true
            webView.settings.defaultFontSize = 12
            // Layout changes of the WebView happen as its content loads and resizes, so whether
            // scrolling is needed is checked again each time.
            setupLayoutListener()

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.vLottieLoading.setGone()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.vLottieLoading.visible()
                }

                // Every navigation is sent to an external app and returning true keeps the WebView
                // on the consent page. An ActivityNotFoundException is swallowed.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    try {
                        view.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link, so it is left unopened.
                    }
                    return true
                }
            }
            // The title and body are inserted as raw HTML under a font rule. The font's relative
            // URL resolves against the base URL passed below.
            val description =
                "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url" +
                        "(\"font/kanit_light.ttf\")" +
                        "}body {font-family: MyFont;}" +
                        "</style>" +
                        "</head>" +
                        "<body>" +
                        consentDataDisplay?.title +
                        consentDataDisplay?.body +
                        "</body></html>"
            webView.loadDataWithBaseURL(
                "file:///android_res/",
                description, "text/html", "UTF-8", ""
            )
        }
    }

    private fun setupLayoutListener() {
        with(binding) {
            webView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateScrollState()
            }
        }
    }

    // When the whole content already fits, accepting needs no scrolling
    private fun updateScrollState() {
        with(binding) {
            scrollView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
            // The heights are in pixels, with a tolerance of 40. For example, a 1000 px scroll
            // view and a 1030 px WebView give 1000 >= 990, so Accept is enabled at once. With a
            // 1100 px WebView, 1000 >= 1060 is false, so Accept stays off until the user scrolls.
            if (scrollView.measuredHeight >= webView.measuredHeight - 40) {
                btAccept.isEnabled = true
                webView.isVerticalScrollBarEnabled = false
                webView.overScrollMode = View.OVER_SCROLL_NEVER
            } else {
                btAccept.isEnabled = false
                webView.isVerticalScrollBarEnabled = true
                webView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
            }
        }
    }

    /**
     * The screen name falls back to the disclosure string whenever ifTrueGet yields null for a
     * false isMarketing.
     */
    override fun showMessage(consentTracker: String, isMarketing: Boolean) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(consentTracker),
            AnalyticsKeyValueParam(
                "screen_name",
                ifTrueGet(isMarketing) { getString(R.string.register_marketing_screen) }
                    ?: getString(R.string.register_disclosure_screen)
            )
        )
    }

    /**
     * Name and type may be null when no consent data has been received yet.
     */
    private fun trackEvent(event: String, name: String?, type: String?) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(event),
            AnalyticsKeyValueParam("consentName", name),
            AnalyticsKeyValueParam("consentType", type)
        )
    }

    /**
     * Only reports the flag as the Braze attribute mkt_consent; nothing about the screen changes.
     */
    override fun setRefreshEnabled(isRead: Boolean) {
        sendBrazeAttribute(BrazeAttributeKeyValue("mkt_consent", isRead))
    }

    /**
     * The OTP result comes back through otpLauncher, which finishes the host on RESULT_OK.
     */
    override fun showItems(listConsentInfoDisplay: ArrayList<ConsentInfoDisplay>) {
        activity?.run {
            otpLauncher.launch(
                OtpActivity.OtpResultContract.OtpInput.ConsentOtpInput(
                    AccountScreen.CONSENT.name,
                    ConsentScreenMode.COLLECTION.name,
                    listConsentInfoDisplay,
                    customerType.name
                )
            )
        }
    }

    /**
     * Finishes the host with RESULT_OK; both launchers call this to unwind the chain.
     */
    override fun hideProgress() {
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showBackButton() {
        listener?.accept(true)
    }

    /**
     * The next screen always gets the back button enabled and the index plus one, so index 0 opens
     * index 1.
     */
    override fun showEmpty() {
        activity?.run {
            consentLauncher.launch(
                ConsentActivity.ConsentContract.ConsentValues(
                    customerType,
                    passOtp,
                    true,
                    consentIndex + 1
                )
            )
        }
    }

    /**
     * isOnAccept is true from the Accept button and false from onShown.
     */
    private fun applyConsent(isOnAccept: Boolean) {
        consentPresenter.saveDisplayChoice(
            consentListDisplay,
            consentDataDisplay,
            isMarketing,
            passOtp,
            isOnAccept
        )
    }

    /**
     * A missing header or description becomes an empty string. The sheet cannot be cancelled, so
     * the user must take one of its two actions, which arrive at onShown or onClosed on this
     * fragment.
     */
    private fun showRejectDialog() {
        val showTitle = consentDataDisplay?.confirmRejectMsg?.header ?: ""
        val showMsg = consentDataDisplay?.confirmRejectMsg?.description ?: ""
        val dismiss = getString(R.string.common_dialog_cancel)
        val declineRegister = getString(R.string.pdpa_consent_reject)
        val dialog = DialogMessageDisplay(showTitle, showMsg, dismiss, declineRegister)
        activity?.run {
            val dialogFragment = ListenerMessageSheet.Companion.newInstance(this@ConsentFragment, dialog)
            dialogFragment.show(supportFragmentManager, consentDialog?.tag)
            dialogFragment.isCancelable = false
        }
    }

    /**
     * Only logs the cancel event; no choice is saved and the screen stays open.
     */
    override fun onClosed() {
        trackEvent(
            "acme_consent_decline_cancel",
            consentDataDisplay?.consentName,
            consentDataDisplay?.consentType
        )
    }

    /**
     * Saves the rejection with isOnAccept false, then passes false to handleDeclineClick.
     */
    override fun onShown() {
        applyConsent(false)
        consentPresenter.handleDeclineClick(consentDataDisplay?.consentType, false)
    }
}
