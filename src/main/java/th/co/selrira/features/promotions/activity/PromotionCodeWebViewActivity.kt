/*
 * Shows a promotion's web page with one button that submits its promo code, then reacts to the
 * view model's result states by sending analytics, setting the promo on the food or mart order,
 * showing error dialogs or moving to another screen. onCreate calls setupWebView, which reads the
 * intent extras into promoCodeDisplay and isPromoCodeSuccess before the button text, the page load
 * and the click handler use them. The click handler passes the promo to submitPromoCode, and
 * observeViewModel sends each TippingState from result to one handler. Comparing promoType with
 * BannerType names picks the food or mart event names, keys and screen names throughout.
 */
package th.co.selrira.features.promotions.activity

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.basket.navigation.BasketIntents
import app.binding.ToolbarWithSubtitleBinding
import com.linecorp.lich.component.lazyComponent
import app.components.IntentFactory
import app.promotions.databinding.ActivityPromotionCodeDetailWebViewBinding
import app.ads.DeviceInfoProvider
import di.activityComponent
import app.dialog.ConfirmDialog
import app.common.enums.BannerType
import app.errors.factories.ErrorDisplay
import app.promotion.injection.DaggerPromotionCodeComponent
import javax.inject.Inject
import app.promo.PromoCodeViewModel2
import app.promotion3.PromotionCodeDisplay
import app.ui.state.TippingState
import th.co.selrira.common.base.BaseWebActivity
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.features.promotions.fragment.PromotionCodeFragmentArgs
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import th.`in`.robinhood.R
import th.`in`.robinhood.promotions.R as PromotionsR
import util.ifTrueGet

class PromotionCodeWebViewActivity : BaseWebActivity() {

    /**
     * Filled by inject(). It must be set before viewModel is first read, because that lazy passes
     * it to ViewModelProvider.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var binding: ActivityPromotionCodeDetailWebViewBinding
    private lateinit var toolBarBinding: ToolbarWithSubtitleBinding
    /**
     * Both values are set only by readIntentExtras from raw extra keys. They stay null and false
     * when the intent has no extras.
     */
    private var promoCodeDisplay: PromotionCodeDisplay? = null
    /**
     * This is a separate flag from isPromoSuccess below. It comes from a plain extra key rather
     * than the navigation args, and it drives the button text and the AppsFlyer apply event.
     */
    private var isPromoCodeSuccess = false

    /*Get data lazily*/
    private val promoType: String by lazy { intent?.extras?.let { PromotionCodeWebViewActivityArgs.fromBundle(it).applicationKey } ?: "" }
    /**
     * Parsed with the fragment's args class from the same bundle. It is null when the intent has
     * no extras.
     */
    private val paymentDisplay: DefaultPaymentDisplay? by lazy { intent?.extras?.let { PromotionCodeFragmentArgs.fromBundle(it).defaultPayment } }
    /**
     * False without extras. It is passed to submitPromoCode next to isPromoCodeSuccess.
     */
    private val isPromoSuccess: Boolean by lazy { intent?.extras?.let { PromotionCodeWebViewActivityArgs.fromBundle(it).serviceCoinAvailableKey } ?: false }
    private val appFacade: IntentFactory by lazyComponent(IntentFactory)
    private val navigator: BasketIntents by lazyComponent(BasketIntents)

    /**
     * Created on first access and scoped to this activity. From then on every handler shares the
     * same instance and its foodOrder and martOrder.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory)[PromoCodeViewModel2::class.java] }

    companion object {
        /**
         * The intent carries no extras. An activity started this way submits nothing, loads no
         * page and uses the default values of the lazy args.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PromotionCodeWebViewActivity::class.java)
        }
    }

    /**
     * The getter reads the lateinit binding, so reading webView before onCreate assigns binding
     * throws UninitializedPropertyAccessException.
     */
    override val webView: WebView get() = binding.webview

    override fun inject() {
        DaggerPromotionCodeComponent.builder()
            .appComponent(activityComponent())
            .build()
            .injectWebViewActivity(this)
    }

    override fun shouldMonitorNetwork(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPromotionCodeDetailWebViewBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarWithSubtitleBinding.bind(binding.root)
        setContentView(binding.root)
        // binding is inflated and set as content before super.onCreate, so base setup that reads
        // webView finds it ready.
        super.onCreate(savedInstanceState)
        setupWebView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Going through the dispatcher sends the toolbar arrow to the callback registered
                // in observeViewModel, so the back analytics event fires before finish.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * These keys match the ones handleApplySuccess and navigateToHome put. getBoolean gives false
     * when the key is absent.
     */
    private fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            promoCodeDisplay = extras.getParcelable("PROMO_CODE_DISPLAY_EXTRA")
            isPromoCodeSuccess = extras.getBoolean("IS_PROMOTION_CODE_SUCCESS_EXTRA")
        }
    }

    //Show back button on setup toolbar.
    private fun setupToolbar() {
        setupActionBar(toolBarBinding.toolbar)
        showBackButton()
    }

    private fun setupButtonText() {
        // isPromoCodeSuccess true shows the use label, and false shows the use-later label.
        binding.btUsePromoCode.text = getString(if (isPromoCodeSuccess) R.string.basket_promo_detail_use_button else R.string.basket_promo_detail_use_later_button)
    }

    private fun setupClickListeners() {
        binding.btUsePromoCode.setOnClickListener {
            // The AppsFlyer apply event is sent only on success. The submit below runs in both
            // cases, but only when a promo display exists.
            if (isPromoCodeSuccess) {
                //Send Event To AppsFlyer.
                sendAppsFlyerEventAndParam(
                    AppFlyerEvent("af_promo_apply_food"),
                    AppFlyerKeyValueParam("af_promo_code", promoCodeDisplay?.voucherCode),
                    AppFlyerKeyValueParam("af_promo_amount", promoCodeDisplay?.discount),
                    AppFlyerKeyValueParam("af_promo_type", promoCodeDisplay?.promotionType),
                    AppFlyerKeyValueParam("af_promo_discount_for", promoCodeDisplay?.discountFor),
                )
            }
            // submitPromoCode's accessToken argument receives the device ID built from the
            // application context.
            val accessToken = DeviceInfoProvider.createDeviceInfo(applicationContext).deviceID
            // When promoCodeDisplay is null, a click does nothing beyond the optional AppsFlyer
            // event.
            promoCodeDisplay?.let { viewModel.submitPromoCode(it, isPromoCodeSuccess, promoType, paymentDisplay, isPromoSuccess, accessToken) }
        }
    }

    private fun setupWebView() {
        // Order matters here. initViewModel reads the extras, so setupButtonText, loadWebPage and
        // the click handler must run after it or they see the null and false defaults.
        setupToolbar()
        setWebViewClient2(ActivityWebViewClient(this))
        initViewModel(promoType)
        setupButtonText()
        loadWebPage()
        setupClickListeners()
        observeViewModel()
    }

    private fun initViewModel(promoType: String) {
        // loadOrders needs only promoType, so it can run before readIntentExtras fills the promo
        // fields.
        viewModel.loadOrders(promoType)
        readIntentExtras()
    }

    /**
     * mapError runs for every throwable, but the dialog and analytics run only for
     * RetrofitException. For FOOD, the AppsFlyer fail event, the dialog and
     * food_promolistdetail_error_view are sent. For any other promoType, only the dialog and the
     * mart event carrying promotionId are sent.
     */
    private fun onApiError(promotionId: Int, throwable: Throwable) {
        val errorDisplay = viewModel.mapError(throwable)
        if (throwable is RetrofitException) {

            //Send Event To AppsFlyer.
            (promoType == BannerType.FOOD.name).ifTrueGet {
                sendAppsFlyerEventAndParam(
                    AppFlyerEvent("af_promo_apply_food_fail"),
                    AppFlyerKeyValueParam("af_promo_code", promoCodeDisplay?.voucherCode),
                    AppFlyerKeyValueParam("af_promo_amount", promoCodeDisplay?.discount),
                    AppFlyerKeyValueParam("af_promo_type", promoCodeDisplay?.promotionType),
                    AppFlyerKeyValueParam("af_promo_discount_for", promoCodeDisplay?.discountFor),
                    AppFlyerKeyValueParam("af_promo_error_code_id", throwable.errorResponse?.error?.code?.toInt()),
                    AppFlyerKeyValueParam("af_promo_error_description", throwable.errorResponse?.error?.message)
                )
            }
            val dialog = ConfirmDialog(this).newTransparentDialog()
            // A null title or message from ErrorDisplay falls back to the common error strings.
            // The single OK button only dismisses the dialog.
            dialog.setTitleText(errorDisplay.titleText ?: getString(R.string.common_dialog_error_title))
                .setDescription(errorDisplay.messageOrEmpty ?: getString(R.string.common_dialog_error_desc))
                .setSecondaryButton(getString(R.string.common_dialog_ok)) { confirmDialog, _ -> confirmDialog.dismiss() }
                .show()

            // The food event identifies the promo by the display's promotionCode, and the mart
            // event by the promotionId taken from the Failure state.
            if (promoType == BannerType.FOOD.name) {

                //Send Event To FireBase
                sendFirebaseEventAndParam(
                    AnalyticsEvent("food_promolistdetail_error_view"),
                    AnalyticsKeyValueParam("error_code", throwable.errorResponse?.error?.code ?: ""),
                    AnalyticsKeyValueParam("error_description", throwable.errorResponse?.error?.message ?: ""),
                    AnalyticsKeyValueParam("promo_code", promoCodeDisplay?.promotionCode),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "Food"),
                )
            } else {
                //Send Event To FireBase
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_promolistdetail_error_view"),
                    AnalyticsKeyValueParam("error_code", throwable.errorResponse?.error?.code ?: ""),
                    AnalyticsKeyValueParam("error_description", throwable.errorResponse?.error?.message ?: ""),
                    AnalyticsKeyValueParam("promotion_id", promotionId),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "Mart"),
                    AnalyticsKeyValueParam("screen_name", getString(PromotionsR.string.mart_promolistdetail_screen))
                )
            }

        }
    }

    /**
     * Handles the ErrorDisplay state. It uses the same common-string fallbacks as onApiError, and
     * its callback does nothing.
     */
    private fun onErrorPopup(errorDisplay: ErrorDisplay) {
        showPopupErrorCallback(
            errorDisplay.titleText ?: getString(R.string.common_dialog_error_title),
            errorDisplay.messageOrEmpty ?: getString(R.string.common_dialog_error_desc),
            getString(R.string.common_dialog_ok)
        ) {}
    }

    /**
     * Handles the Cancelled state with fixed promotion error strings, ignoring any state data.
     */
    private fun onPromoError() {
        showPopupErrorCallback(
            getString(PromotionsR.string.promotions_promo_error_message_title),
            getString(PromotionsR.string.promotions_promo_error_message_subTitle),
            getString(R.string.common_dialog_ok)
        ) {}
    }

    private fun observeViewModel() {
        viewModel.apply {
            // This relies on ifTrueGet yielding null when the receiver is false. When isLoading is
            // true, showLoading's result is non-null, so hideLoading is skipped. When it is false,
            // the elvis runs hideLoading.
            loadingState.observe(this@PromotionCodeWebViewActivity) { isLoading ->
                isLoading.ifTrueGet(::showLoading) ?: hideLoading()
            }
            // Each TippingState maps to exactly one handler. In Submitted, the remove click is
            // tracked only when transactionDisplay is non-null.
            result.observe(this@PromotionCodeWebViewActivity) { tippingState ->
                when (tippingState) {
                    is TippingState.Submitted -> {
                        val transactionDisplay = tippingState.transactionDisplay
                        transactionDisplay?.let { trackRemoveClick(it.promotionId) }
                    }
                    is TippingState.Completed -> trackSelect(tippingState.transactionDisplay)
                    is TippingState.Pending -> applyPromo(tippingState.transactionDisplay, tippingState.tipStatus)
                    is TippingState.Confirmed -> addPromoToCart(tippingState.transactionDisplay)
                    is TippingState.Processing -> removePromoFromCart(tippingState.transactionDisplay)
                    is TippingState.Cancelled -> onPromoError()
                    is TippingState.Failure -> onApiError(tippingState.code, tippingState.error)
                    is TippingState.Loaded -> handleApplySuccess(tippingState.transactionDisplay)
                    is TippingState.Empty -> navigateToHome()
                    is TippingState.Dismissed -> showBasketErrorDialog()
                    is TippingState.ErrorDisplay -> onErrorPopup(tippingState.displayError)
                }
            }
            // Registered with this activity as the lifecycle owner and enabled from the start. It
            // replaces the default back handling for both system back and the toolbar arrow.
            onBackPressedDispatcher.addCallback(
                this@PromotionCodeWebViewActivity,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // With promoType equal to BannerType.FOOD.name, the key is
                        // basket_incart_promotion_info_back. Any other value, including a missing
                        // arg, gives mart_promotion_info_back.
                        val eventKey = (promoType == BannerType.FOOD.name).ifTrueGet { "basket_incart_promotion_info_back" }
                            ?: "mart_promotion_info_back"
                        sendFirebaseEvent(AnalyticsEvent(eventKey))
                        finish()
                    }
                })
        }
    }

    private fun handleApplySuccess(promotion: PromotionCodeDisplay?) {
        // The AppsFlyer success event is skipped when the state carries no promotion. Navigation
        // still happens.
        promotion?.apply {
            sendAppsFlyerEventAndParam(
                AppFlyerEvent("af_promo_apply_food_success"),
                AppFlyerKeyValueParam("af_promo_code", voucherCode),
                AppFlyerKeyValueParam("af_promo_amount", discount),
                AppFlyerKeyValueParam("af_promo_type", promotionType),
                AppFlyerKeyValueParam("af_promo_discount_for", discountFor)
            )
        }

        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity, clearing
        // the activities above it. The extras use the same keys readIntentExtras reads, and the
        // promotion may be null.
        val intent = appFacade.createLoginIntent()
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("PROMO_CODE_DISPLAY_EXTRA", promotion)
            putExtra("IS_PROMOTION_CODE_SUCCESS_EXTRA", isPromoCodeSuccess)
        }
        startActivity(intent)
    }

    private fun navigateToHome() {
        // The basket mart intent always carries true for the success extra, whatever
        // isPromoCodeSuccess holds.
        val intent = navigator.createIntentBasketMartActivity()
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("IS_PROMOTION_CODE_SUCCESS_EXTRA", true)
        }
        // This activity finishes with its exit animation before the basket mart intent is started.
        finishWithBottomDownAnimation()
        startActivity(intent)
    }

    private fun loadWebPage() {
        // No page loads when the display or its link is null, which leaves the web view empty.
        promoCodeDisplay?.promotionLink?.let {
            loadUrl2(it)
        }
    }

    private fun applyPromo(promotion: PromotionCodeDisplay?, tipStatus: String?) {
        viewModel.apply {
            // A null tipStatus becomes an empty string for both calls. The selection is notified
            // before the item state is posted.
            notifyPromoSelected(promotion, tipStatus.orEmpty())
            postPromoItemState(promotion, tipStatus.orEmpty())
        }
    }

    private fun addPromoToCart(promotion: PromotionCodeDisplay?) {
        // Nothing is assigned when the view model has no foodOrder. A null promotion clears the
        // food order's promo code.
        viewModel.foodOrder?.promoCode = promotion
    }

    private fun removePromoFromCart(promotion: PromotionCodeDisplay?) {
        // This assigns to martOrder, not foodOrder. Nothing happens when martOrder is null.
        viewModel.martOrder?.promoCode = promotion
    }

    /**
     * Both content_group and screen_name follow promoType. FOOD gives Food and the food screen
     * name, and every other value gives Mart and the mart screen name.
     */
    private fun trackSelect(promotion: PromotionCodeDisplay?) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("select_promotion"),
            AnalyticsKeyValueParam("promotion_id", promotion?.promotionId),
            AnalyticsKeyValueParam("promotion_name", promotion?.promotionName),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", if (promoType == BannerType.FOOD.name) "Food" else "Mart"),
            AnalyticsKeyValueParam("screen_name", if (promoType == BannerType.FOOD.name) getString(R.string.food_promolistdetail_screen) else getString(PromotionsR.string.mart_promolistdetail_screen))
        )
    }

    private fun trackRemoveClick(promotionId: Int) {
        // Only MART takes this branch. Any other promoType, including FOOD or a missing arg, sends
        // the food event, which puts the promotionId under the promo_code key.
        if (promoType == BannerType.MART.name) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_promolistdetail_remove_click"),
                AnalyticsKeyValueParam("promotion_id", promotionId),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Mart"),
                AnalyticsKeyValueParam("screen_name", getString(PromotionsR.string.mart_promolistdetail_screen))
            )
        } else {
            sendFirebaseEventAndParam(
                AnalyticsEvent("food_promolistdetail_remove_click"),
                AnalyticsKeyValueParam("promo_code", promotionId),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.food_promolistdetail_screen))
            )
        }
    }

    /**
     * Shown for the Dismissed state with fixed strings. OK only dismisses it, and the activity
     * stays open.
     */
    private fun showBasketErrorDialog() {
        val dialog = ConfirmDialog(this).newTransparentDialog()
        dialog.apply {
            setTitleText(getString(R.string.common_dialog_error_title))
                .setDescription(getString(R.string.basket_promo_error_message_dialog))
                .setSecondaryButton(getString(R.string.common_dialog_ok)) { confirmDialog, _ -> confirmDialog.dismiss() }
                .show()
        }
    }
}
