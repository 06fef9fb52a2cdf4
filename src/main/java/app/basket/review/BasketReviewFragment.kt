/*
 * Shows the cached food basket for review and drives checkout by implementing the view callbacks
 * that PaymentPresenter calls. onViewCreated attaches the fragment to the presenter and asks for
 * payment options. Each showBasketSummary rebuilds the line rows and, once per reload, calls
 * presenter.loadDeliveryPoint; results come back through showOrderStatus and showPaymentOption.
 * The quantity buttons send a modifier request that lists the whole basket, and checkout submits
 * the stored basket, delivery point and promotion code. The error and error-navigation callbacks
 * only write text into the message view, and several other callbacks do nothing.
 */
package app.basket.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.basket.dto.BasketConfirmRequest
import app.basket.dto.BasketItemModifierRequest
import app.basket.dto.BasketOrderingModifierRequest
import app.basket.dto.ModifierGroupRequest
import app.basket.dto.ModifierSubItemRequest
import app.basket.mapper.BasketMapper2
import app.basket.payment.OrderMenuViewHolder
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.basket3.BasketConfirmDisplay
import app.basket3.BasketOrderingReviewDisplay
import app.common.enums.BannerType
import app.common.enums.LandingPage
import app.common.enums.NavigationAction
import app.common.enums.PaymentOption
import app.delivery.point.DeliveryPointDisplay
import app.error2.ErrorDisplay
import app.fragments.BaseFragment
import app.listener.ValueConsumer
import app.logging.Logger
import app.order.flow.PaymentPresenter
import app.basket.response.PaymentListDisplay
import app.promotion3.PromotionCodeDisplay
import checkout.basket.BasketView
import com.linecorp.lich.component.component
import promotion.PromotionComponent
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import th.`in`.robinhood.R
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import th.co.selrira.view.activity.orderconfirm.OrderConfirmActivity

/**
 * The food basket's review and checkout, hosted by BasketActivity: shows the cached basket's lines with
 * their prices, changes a line's quantity or removes it, and confirms the order through PaymentPresenter.
 * Written from its callers (BasketActivity, PaymentResultHandler, the presenter's BasketView calls).
 */
class BasketReviewFragment : BaseFragment(), BasketView, ValueConsumer<PromotionCodeDisplay?> {

    /**
     * lateinit, so any read before injection throws UninitializedPropertyAccessException,
     * including the read made by PaymentResultHandler.
     */
    @Inject
    lateinit var presenter: PaymentPresenter

    /**
     * Turns the shown BasketOrder into the entity that showBasketSummary passes to
     * presenter.loadDeliveryPoint.
     */
    @Inject
    lateinit var basketMapper: BasketMapper2

    /**
     * Supplies the intent for the promotion code screen that the promotion row opens.
     */
    private val promotionFacade: PromotionComponent by component(PromotionComponent)

    /**
     * Set by showDefaultPayment and copied onto the basket in checkout; it stays null until the
     * presenter reports a default payment.
     */
    override var defaultPaymentDisplay: DefaultPaymentDisplay? = null
    /**
     * Replaced by each showBasketSummary. Until the first summary arrives it is null, so
     * changeQuantity does nothing and checkout submits null.
     */
    private var basketOrder: BasketOrder? = null
    /**
     * Set from showOrderStatus or showOrderEvent and passed unchanged to submitOrder.
     */
    private var deliveryPoint: DeliveryPointDisplay? = null
    /**
     * Taken from the arguments when the view is created, replaced by accept, and sent with the
     * order at checkout.
     */
    private var promotionCode: PromotionCodeDisplay? = null
    /**
     * Recorded by setEntryPoint and reported back through getViewState; it defaults to the main
     * landing page.
     */
    private var entryPoint: LandingPage = LandingPage.MAIN_LANDING
    /**
     * Held only for the presenter through setSubmitting and isSubmitting; the fragment itself
     * never reads it.
     */
    private var submitting = false
    /**
     * Guards showBasketSummary so that loadDeliveryPoint is requested once per reload: reload
     * clears it, and the first non-empty summary after that sets it.
     */
    private var reviewRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_basket_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when newInstance was given no code; a checkout before any accept sends
        // whatever was read here.
        promotionCode = arguments?.getParcelable(PROMO_CODE_DISPLAY_EXTRA)
        view.findViewById<View>(R.id.basketReviewCheckout).setOnClickListener { checkout() }
        // The promotion row opens the food codes on offer through the promotion feature's facade.
        view.findViewById<View>(R.id.tvBasketPromo).setOnClickListener {
            // The merchant id is sent as text, or as the literal NONE while no basket has been
            // shown.
            startActivity(promotionFacade.createIntentPromotionCodeActivity(BannerType.FOOD.name, false, basketOrder?.merchantId?.toString() ?: "NONE"))
        }
        // Attached before the presenter is asked for anything, since its answers come back through
        // this view's callbacks.
        presenter.attachView(this)
        (arguments?.getSerializable(ENTRY_POINT_BASKET_TYPE_EXTRA) as LandingPage?)?.let { presenter.setEntryPoint(it) }
        presenter.loadPaymentOptions()
        // Starts the review state so that the first non-empty basket summary triggers the delivery
        // point request.
        reload()
    }

    override fun onDestroyView() {
        // Detached before the view is torn down, so late presenter results stop arriving; the text
        // helper also tolerates a null view.
        presenter.detachView()
        super.onDestroyView()
    }

    /** A promotion code chosen on the promotion screen, delivered again through BasketActivity.onNewIntent; the basket is reviewed again. */
    override fun accept(value: PromotionCodeDisplay?) {
        promotionCode = value
        reload()
    }

    /** Loads the cached basket; its first showing asks the backend for the prices at the delivery point. */
    private fun reload() {
        // Clearing the flag lets the next non-empty showBasketSummary call loadDeliveryPoint
        // again, and payment is switched off through the presenter at every reload.
        reviewRequested = false
        presenter.setPaymentEnabled(false)
    }

    private fun checkout() {
        // The last chosen payment is written onto the basket itself, because submitOrder receives
        // the basket rather than this field. With no basket nothing is written and null is
        // submitted.
        basketOrder?.defaultPaymentDisplay = defaultPaymentDisplay
        presenter.submitOrder(basketOrder, promotionCode, deliveryPoint, false, false, false, "")
    }

    /** Sends the basket with one line's quantity changed (0 removes it); the presenter keeps it and refreshes. */
    private fun changeQuantity(line: OrderMenuDisplay, quantity: Int) {
        // Nothing happens before a basket summary has been shown.
        val order = basketOrder ?: return
        // Lines are matched by identity (===), so only the instance drawn in the row counts, not
        // an equal copy. The matched line is kept as a copy with the new quantity, or dropped when
        // the quantity is 0 or less. For example, lines A×2 and B×1 with minus pressed on B give
        // newItems [A×2].
        val newItems = order.listOrderMenuDisplay.mapNotNull { if (it === line) it.copy(quantity = quantity).takeIf { quantity > 0 } else it }
        // The request lists every line of the current basket, with the changed line at its new
        // quantity even when that is 0 (B×0 in the example above). An empty basket id is sent as
        // null.
        val request = BasketOrderingModifierRequest(
            order.shopId.toString(), order.shopName, order.merchantLat.toString(), order.merchantLng.toString(),
            BannerType.FOOD.name, order.basketId.ifEmpty { null },
            order.listOrderMenuDisplay.map {
                // Only selected modifier items are sent, each with quantity 1 and grouped by
                // modifier group id; an empty note becomes null.
                BasketItemModifierRequest(it.menuId, it.note.ifEmpty { null }, if (it === line) quantity else it.quantity,
                    it.menuModifiers.map { group ->
                        ModifierGroupRequest(group.groupId.toString(), group.items.filter { it.isSelect }.map { item -> ModifierSubItemRequest(item.id.toString(), 1) })
                    })
            }
        )
        // Both the request and the locally edited list go to the presenter with a fresh
        // ErrorDisplay. The rows are redrawn only when a new showBasketSummary arrives.
        presenter.updateBasketModifier(request, order, newItems, ErrorDisplay())
    }

    private fun text(id: Int, value: CharSequence) {
        // Does nothing when the view is gone or the id is not found in it.
        view?.findViewById<TextView>(id)?.text = value
    }

    override fun showBasketSummary(response: BasketOrder) {
        // Stored before the view check, so the basket is kept even after the view has been
        // destroyed.
        basketOrder = response
        text(R.id.basketReviewShop, response.shopName)
        val lines = view?.findViewById<LinearLayout>(R.id.basketReviewLines) ?: return
        // Rows are rebuilt from scratch each time, so their listeners capture the line instances
        // of the newest basket, which changeQuantity then matches by identity.
        lines.removeAllViews()
        response.listOrderMenuDisplay.forEach { line ->
            val row = layoutInflater.inflate(R.layout.item_basket_review_line, lines, false)
            // The unit price is the base price (price, else priceForMart, else 0) plus the prices
            // of all selected modifier items. For example, price 50 with selected options of 10
            // and 5 gives 65, and quantity 2 shows 130.
            val unitPrice = (line.price ?: line.priceForMart ?: 0.0) + line.menuModifiers.sumOf { g -> g.items.filter { it.isSelect }.sumOf { it.price } }
            row.findViewById<TextView>(R.id.basketLineText).text =
                getString(R.string.basket_review_line, line.quantity, line.name, unitPrice * line.quantity)
            // The options row stays hidden when the built text is empty.
            val options = OrderMenuViewHolder.buildModifierText(line.menuModifiers)
            if (options.isNotEmpty()) row.findViewById<TextView>(R.id.basketLineOptions).apply { text = options; visibility = View.VISIBLE }
            row.findViewById<View>(R.id.basketLinePlus).setOnClickListener { changeQuantity(line, line.quantity + 1) }
            // Minus on a line of quantity 1 sends 0, which removes the line just as the remove
            // button does.
            row.findViewById<View>(R.id.basketLineMinus).setOnClickListener { changeQuantity(line, line.quantity - 1) }
            row.findViewById<View>(R.id.basketLineRemove).setOnClickListener { changeQuantity(line, 0) }
            lines.addView(row)
        }
        // An empty basket clears the summary and never asks for delivery prices. A non-empty
        // basket asks only on the first summary since the last reload.
        if (response.listOrderMenuDisplay.isEmpty()) {
            text(R.id.basketReviewMessage, getString(R.string.basket_review_empty))
            text(R.id.basketReviewSummary, "")
        } else if (!reviewRequested) {
            reviewRequested = true
            presenter.loadDeliveryPoint(basketMapper.toEntityOrder(response))
        }
    }

    override fun showPaymentOption(response: BasketOrderingReviewDisplay?) {
        // A null review leaves the summary and the promotion row as they were.
        response ?: return
        // Amounts are shown with two decimals through String.format, which uses the default
        // locale's decimal separator.
        text(R.id.basketReviewSummary, getString(R.string.basket_review_summary,
            "%.2f".format(response.orderAmount), "%.2f".format(response.deliveryPriceTotal), "%.2f".format(response.totalAmount)))
        text(R.id.tvBasketPromo, promotionRowText(requireContext(), response))
    }

    /**
     * Success only re-enables the checkout button.
     */
    override fun showSuccess() = setCheckoutEnabled(true)
    override fun setCheckoutEnabled(value: Boolean) {
        view?.findViewById<View>(R.id.basketReviewCheckout)?.isEnabled = value
    }
    override fun enableCheckout() = setCheckoutEnabled(true)
    override fun disableCheckout() = setCheckoutEnabled(false)

    override fun showOrderStatus(response: DeliveryPointDisplay) {
        // Kept for submitOrder at checkout; a missing name shows empty text.
        deliveryPoint = response
        text(R.id.basketReviewAddress, response.deliveryPointName.orEmpty())
    }
    override fun showOrderEvent(response: DeliveryPointDisplay) = showOrderStatus(response)

    /**
     * Payment list results are ignored; only the default payment is shown.
     */
    override fun showPaymentMethods(paymentMethodList: PaymentListDisplay) {}
    override fun showDefaultPayment(response: DefaultPaymentDisplay?) {
        // Shows the nickname, or empty text when there is no default payment.
        defaultPaymentDisplay = response
        text(R.id.basketReviewPayment, response?.nickname.orEmpty())
    }

    override fun setEntryPoint(entryPointBasketType: LandingPage) {
        entryPoint = entryPointBasketType
    }
    override fun getViewState(): LandingPage = entryPoint

    override fun navigateTo(destination: String) {
        // Destinations arrive as enum names, and any other string is only logged.
        when (destination) {
            NavigationAction.REFRESH_DATA.name -> reload()
            NavigationAction.TO_ORDER_TRACKING.name -> {
                // The basket is reset before the confirmation screen opens, and the host activity
                // is finished, so back does not return to the submitted basket.
                presenter.resetBasket()
                startActivity(Intent(requireContext(), OrderConfirmActivity::class.java))
                activity?.finish()
            }
            else -> Logger.verbose(destination)
        }
    }

    /**
     * The driver note goes to the shared message view, so the note and error texts overwrite each
     * other.
     */
    override fun showDriverNote(note: String, deliveryPointDisplay: DeliveryPointDisplay?) = text(R.id.basketReviewMessage, note)
    override fun showOrderSummary(totalAmount: String, basketOrder: BasketOrder?, paymentDisplay: DefaultPaymentDisplay?) =
        text(R.id.basketReviewSummary, totalAmount)
    override fun showAuthenticationDialog(isShow: Boolean) {}

    /**
     * Every error and error-navigation callback below ends here, writing the error's message (or
     * empty text) into the message view instead of opening a dialog or navigating.
     */
    override fun showErrorDialog(errorDisplay: ErrorDisplay) = text(R.id.basketReviewMessage, errorDisplay.message.orEmpty())
    override fun navigateBackWhenError(errorDisplay: ErrorDisplay) = showErrorDialog(errorDisplay)
    override fun showErrorMessage(response: String) = text(R.id.basketReviewMessage, response)
    override fun showToast(response: String) = text(R.id.basketReviewMessage, response)
    override fun showErrorDialogNavigateToLanding(response: ErrorDisplay, url: String?) = showErrorDialog(response)
    override fun showErrorDialogNavigateToLandingClearBasket(response: ErrorDisplay, url: String?) = showErrorDialog(response)
    override fun navigateToLanding(response: ErrorDisplay) = showErrorDialog(response)
    override fun navigateToCheckout(response: ErrorDisplay) = showErrorDialog(response)
    override fun navigateBack(response: ErrorDisplay) = showErrorDialog(response)
    override fun navigateToAddress(response: ErrorDisplay) = showErrorDialog(response)
    override fun navigateToReview(response: ErrorDisplay) = showErrorDialog(response)
    override fun navigateToPayment(response: ErrorDisplay) = showErrorDialog(response)
    override fun navigateToOrders(response: ErrorDisplay) = showErrorDialog(response)
    /**
     * Card and confirmation results also go into the message view, as the error message or as the
     * order id.
     */
    override fun showPaymentCard(response: BasketConfirmDisplay) = text(R.id.basketReviewMessage, response.errorMessage.orEmpty())
    override fun showPaymentDetails(response: BasketConfirmDisplay) = text(R.id.basketReviewMessage, response.orderId)
    /**
     * The item list is ignored; only the ErrorDisplay passed as menuId is shown.
     */
    override fun showBasketItems(response: List<OrderMenuDisplay>, menuId: ErrorDisplay) = showErrorDialog(menuId)
    override fun showError(response: BasketConfirmRequest) {}

    override fun setSubmitting(value: Boolean) {
        submitting = value
    }
    override fun isSubmitting(): Boolean = submitting

    /**
     * Refresh and retry both just restart the review state through reload.
     */
    override fun refreshBasket() = reload()
    override fun onRetryBasket() = reload()
    override fun resetBasket() = presenter.resetBasket()
    /**
     * The loading indicators come from BaseFragment's showLoading and hideLoading.
     */
    override fun showBasketLoading() = showLoading()
    override fun hideBasketLoading() = hideLoading()
    override fun showEmptyState() = text(R.id.basketReviewMessage, getString(R.string.basket_review_empty))
    override fun showBasketEmpty() = showEmptyState()
    override fun hideEmptyState() = text(R.id.basketReviewMessage, "")
    override fun hideBasketEmpty() = hideEmptyState()
    /**
     * Hiding an error or an empty state clears the shared message view, which also removes a shown
     * driver note.
     */
    override fun hideError() = hideEmptyState()
    /**
     * These callbacks have no effect on this screen.
     */
    override fun dismissDialog() {}
    override fun hideDialog() {}
    override fun showRetry() {}
    override fun hideBasketKeyboard() {}
    override fun showLandingPage() {}
    override fun clearSelection() {}
    override fun showPaymentSuccess() {}
    override fun showBasketCleared() {}
    override fun refreshPayments() {}
    override fun showSnackbar() {}
    override fun showNoNetwork() {}
    override fun showBackConfirmation() {}

    companion object {
        /**
         * Argument keys shared by newInstance and onViewCreated; this fragment reads only the
         * first two.
         */
        const val PROMO_CODE_DISPLAY_EXTRA = "PROMO_CODE_DISPLAY_EXTRA"
        const val ENTRY_POINT_BASKET_TYPE_EXTRA = "ENTRY_POINT_BASKET_TYPE_EXTRA"
        const val SERVICE_TYPE_EXTRA = "SERVICE_TYPE_EXTRA"
        const val REORDER_ORDER_ID_EXTRA = "REORDER_ORDER_ID_EXTRA"

        /**
         * Null values are stored as nulls, so onViewCreated then finds no promotion code and sets
         * no entry point.
         */
        fun newInstance(
            promotionCodeDisplay: PromotionCodeDisplay?,
            entryPointBasketType: LandingPage?,
            serviceType: BannerType?,
            reorderOrderId: String?
        ) = BasketReviewFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PROMO_CODE_DISPLAY_EXTRA, promotionCodeDisplay)
                putSerializable(ENTRY_POINT_BASKET_TYPE_EXTRA, entryPointBasketType)
                putSerializable(SERVICE_TYPE_EXTRA, serviceType)
                putString(REORDER_ORDER_ID_EXTRA, reorderOrderId)
            }
        }

        /** The promotion row's words: the code on the basket (its voucher, else its promotion) with its discount, or the row's name. */
        fun promotionRowText(context: Context, review: BasketOrderingReviewDisplay): String =
            review.promo.voucherCode.ifEmpty { review.promo.promotionCode }.takeIf { it.isNotEmpty() }
                ?.let { context.getString(R.string.basket_review_promotion_used, it, "%.2f".format(review.discountAmount)) }
                ?: context.getString(R.string.basket_review_promotion)
    }
}

/**
 * A callback object that does nothing when invoked.
 */
internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // Do-nothing.
    }
}

/**
 * When invoked, cancels the order through the fragment's presenter if the result intent names
 * TrueMoney as the payment method and carries an order id. It then logs the transaction exception
 * message, whatever the payment method.
 */
internal class PaymentResultHandler(private val intent: Intent?,
                                    private val fragment: BasketReviewFragment) : () -> Unit {

    override fun invoke() {
        // A missing intent or missing extras skip the cancel step but still reach the log call.
        val extras = intent?.extras
        if (extras != null) {
            val paymentOption = extras.getString("PAYMENT_METHOD_EXTRA")
            // Compares against the enum's name, so the extra must hold exactly that text.
            if (paymentOption == PaymentOption.TRUEMONEY.name) {
                val orderId = extras.getString("ORDER_ID_EXTRA")
                if (orderId != null) {
                    fragment.presenter.cancelOrder(orderId)
                }
            }
        }

        // Passes on the transaction exception message, or null when there is none.
        Logger.verbose(intent?.extras?.getString("TRANSACTION_EXCEPTION_MESSAGE"))
    }
}

/**
 * Cuts the shared holder's string to its first 100 characters. The string must have at least 100
 * characters, since substring throws otherwise. The shortened value is seen by every holder of the
 * same ref.
 */
internal class NoteTruncator(private val ref: Ref.ObjectRef<String>) : () -> Unit {
    override fun invoke() {
        ref.element = ref.element.substring(0, 100)
    }
}
