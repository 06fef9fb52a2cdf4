/*
 * Shows a promotion code's details in a WebView and lets the user apply the code to the current
 * basket or leave it for later. onCreate attaches the basket presenter first and initializes it.
 * It then reads the intent extras, attaches the promotion presenter and loads the promo by its
 * code. This order is needed because loadPromoDetails reads promoCodeDisplay, which only
 * loadExtras sets. Presenter callbacks keep the cached listOrderMenu up to date, show error
 * dialogs, send analytics events and open the basket. A button click passes the cached state back
 * to the presenter.
 */
package th.co.selrira.view.activity.promotioncode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import javax.inject.Inject
import th.`in`.robinhood.R
import th.co.selrira.base.toolbar.ToolbarType
import th.co.selrira.common.enum.SuperAppServiceType
import th.co.selrira.core.analytics.AnalyticsEvent
import th.co.selrira.core.analytics.AnalyticsParam
import th.co.selrira.core.model.data.error.ErrorDisplay
import th.co.selrira.core.model.data.order.ListOrderMenu
import th.co.selrira.core.model.data.promotion.PromoCodeDisplay
import th.co.selrira.core.model.data.promotion.PromoValidationResult
import th.co.selrira.core.presenter.basket.BasketManagerPresenter
import th.co.selrira.core.presenter.promotion.PromotionCodePresenter
import th.co.selrira.core.view.basket.BasketManagerView
import th.co.selrira.core.view.promotion.PromotionCodeView
import th.co.selrira.databinding.PromotionCodeWebViewBinding
import th.co.selrira.databinding.ViewBinder
import th.co.selrira.util.extension.ifTrue
import th.co.selrira.view.activity.BaseWebViewActivity
import th.co.selrira.view.activity.basket.BasketActivity
import th.co.selrira.view.custom.MessageDialog

class PromotionCodeWebViewActivity : BaseWebViewActivity(),
    PromotionCodeView,
    BasketManagerView {

    @Inject
    lateinit var presenter: PromotionCodePresenter

    @Inject
    lateinit var basketManagerPresenter: BasketManagerPresenter

    private lateinit var binding: PromotionCodeWebViewBinding

    /**
     * Set only from the intent extras. While it is null, loadPromoDetails does nothing and the use
     * button ignores clicks.
     */
    private var promoCodeDisplay: PromoCodeDisplay? = null

    /**
     * Latest basket snapshot, replaced by setListOrderMenu and onListOrderMenuChanged. While it is
     * null, onPromoValidated does nothing.
     */
    private var listOrderMenu: ListOrderMenu? = null

    /**
     * Read from the extras and false if absent. It picks the button label and is passed on to the
     * presenter and to BasketActivity.
     */
    private var isPromotionCodeSuccess = false

    private var serviceType: SuperAppServiceType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is a lateinit, so reading it, for example through getWebView, before this
        // line would throw.
        binding = PromotionCodeWebViewBinding.inflate(layoutInflater)
        ViewBinder.bind(binding.root)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
        setupActionBar()
        showBackButton()

        setConfig(Config(this))

        basketManagerPresenter.attach(this)
        // Must run before loadPromoDetails, because it is what loads promoCodeDisplay from the
        // extras.
        initBasket()

        presenter.attach(this)
        presenter.load()

        loadPromoDetails()
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onDestroy() {
        presenter.detach()
        basketManagerPresenter.detach()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the toolbar home item, which goes through onBackPressed so that
        // the back analytics event is also sent.
        val shouldFinish = when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
        return shouldFinish
    }

    override fun onBackPressed() {
        super.onBackPressed()
        sendFirebaseEvent(AnalyticsEvent(BACK_PRESSED))
    }

    override fun setListOrderMenu(listOrderMenu: ListOrderMenu) {
        this.listOrderMenu = listOrderMenu
    }

    override fun onPromoValidated(validate: PromoValidationResult, promoCodeDisplay: PromoCodeDisplay?, isApply: Boolean) {
        // A null isValid counts as invalid. For example, isValid true with isApply false still
        // takes the remove path and clears the code.
        listOrderMenu?.let { promoListOrderMenu ->
            // Attach the promo code only when it is valid and should be applied, otherwise remove it
            ((validate.isValid ?: false) && isApply).ifTrue {
                promoListOrderMenu.promoCode = promoCodeDisplay
                basketManagerPresenter.updateListOrderMenu(promoListOrderMenu)
            } ?: detachListOrderMenu()
        }
    }

    override fun onListOrderMenuChanged(listOrderMenu: ListOrderMenu) {
        this.listOrderMenu = listOrderMenu
    }

    override fun trackPromoUse(userId: Int) {
        sendFirebaseEventAndParam(
                AnalyticsEvent(USE_PROMO),
                AnalyticsParam(VALUE, userId)
        )
    }

    override fun trackPromoUnuse(userId: Int) {
        sendFirebaseEventAndParam(
                AnalyticsEvent(UNUSE_PROMO),
                AnalyticsParam(VALUE, userId)
        )
    }

    override fun openUrl(url: String) {
        loadUrl(url)
    }

    override fun updateUseButtonText() {
        binding.useButton
                .setText(getString(isPromotionCodeSuccess.ifTrue { R.string.basket_promo_detail_use_button }
                        ?: R.string.basket_promo_detail_use_later_button))
    }

    override fun showPromoErrorDialog() {
        MessageDialog(this).build().apply {
            withTitle(getString(R.string.common_dialog_error_title))
            setMessage(getString(R.string.basket_promo_error_message_dialog))
            setPositiveButton(getString(R.string.common_dialog_ok)) { dialog, _ ->
                dialog.dismiss()
                // After the dialog is dismissed, the presenter's promo code is reset to null.
                presenter.setPromoCode(NULL_PROMO_CODE)
            }
            show()
        }
    }

    override fun showApiErrorDialog(e: ErrorDisplay) {
        MessageDialog(this).build().apply {
            // The ErrorDisplay's own title and description win, and the generic error strings are
            // used only when they are null.
            withTitle(e.title() ?: getString(R.string.common_dialog_error_title))
            setMessage(e.description()
                    ?: getString(R.string.common_dialog_error_desc))
            setPositiveButton(getString(R.string.common_dialog_ok)) { dialog, _ ->
                dialog.dismiss()
                presenter.setPromoCode(NULL_PROMO_CODE)
            }
            show()
        }
    }

    override fun setupClickListeners() {
        binding.useButton.setOnClickListener {
            promoCodeDisplay?.let { promoCodeDisplay ->
                presenter.usePromo(promoCodeDisplay, listOrderMenu, isPromotionCodeSuccess, serviceType ?: SuperAppServiceType.FOOD)
            }
        }
    }

    override fun openBasket(promoCodeDisplay: PromoCodeDisplay?) {
        startActivity(Intent(this, BasketActivity::class.java)
                .apply {
                    // If a BasketActivity is already in the task, the activities above it are
                    // finished and that instance receives this intent instead of a new one being
                    // created.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra(PROMO_CODE_DISPLAY_EXTRA, promoCodeDisplay)
                    putExtra(IS_PROMOTION_CODE_SUCCESS_EXTRA, isPromotionCodeSuccess)
                })
    }

    override fun getWebView(): WebView = binding.webview

    override fun isNavigationEnabled(): Boolean = false

    override fun setupActionBar() {
        // The toolbar type is assigned before super.setupActionBar, so it is already set when the
        // base setup runs.
        toolbarType = ToolbarType.TOOLBAR_WITH_BACK_BUTTON
        super.setupActionBar()
        setStatusBarColor(R.color.fake_gray)
        setToolbarBackGroundColor(R.color.fake_gray)
    }

    /**
     * Removes the promo from the cached basket and pushes the changed basket to the basket
     * presenter, so the change goes beyond this screen.
     */
    private fun detachListOrderMenu() {
        listOrderMenu?.let {
            it.promoCode = null
            basketManagerPresenter.updateListOrderMenu(it)
        }
    }

    private fun loadExtras() {
        // With no extras bundle, all three fields keep their defaults: null, false and null.
        intent.extras?.let {
            promoCodeDisplay = it.getParcelable(PROMO_CODE_DISPLAY_EXTRA)
            isPromotionCodeSuccess = it.getBoolean(IS_PROMOTION_CODE_SUCCESS_EXTRA)
            serviceType = it.getSerializable(SERVICE_TYPE_EXTRA) as SuperAppServiceType
        }
    }

    private fun loadPromoDetails() {
        // The promo loads only when both the display and its code are non-null.
        promoCodeDisplay?.code()
                ?.let { promoCode -> presenter.loadPromo(promoCode) }
    }

    private fun initBasket() {
        // The basket presenter is initialized before the extras are read.
        basketManagerPresenter.initialize()
        loadExtras()
    }

    companion object {
        private const val PROMO_CODE_DISPLAY_EXTRA = "PROMO_CODE_DISPLAY_EXTRA"
        private const val IS_PROMOTION_CODE_SUCCESS_EXTRA = "IS_PROMOTION_CODE_SUCCESS_EXTRA"
        private const val SERVICE_TYPE_EXTRA = "SERVICE_TYPE_EXTRA"
        private const val USE_PROMO = "basket_incart_promotion_info_use"
        private const val UNUSE_PROMO = "basket_incart_promotion_info_unuse"
        private const val BACK_PRESSED = "basket_incart_promotion_info_back"
        private const val VALUE = "value"
        private val NULL_PROMO_CODE = null

        /**
         * The extra keys written here are the ones loadExtras reads back when the activity starts.
         */
        fun newIntent(context: Context, promoCodeDisplay: PromoCodeDisplay?, isPromotionCodeSuccess: Boolean, serviceType: SuperAppServiceType): Intent {
            return Intent(context, PromotionCodeWebViewActivity::class.java)
                .apply {
                    putExtra(PROMO_CODE_DISPLAY_EXTRA, promoCodeDisplay)
                    putExtra(IS_PROMOTION_CODE_SUCCESS_EXTRA, isPromotionCodeSuccess)
                    putExtra(SERVICE_TYPE_EXTRA, serviceType)
                }
        }
    }
}
