/*
 * Lists the screen actions a checkout presenter can ask of the view: loading, empty, error and
 * retry states, dialogs, navigation calls that each take an ErrorDisplay, and payment and order
 * displays. It extends BaseView and also exposes a few values the presenter reads back, such as
 * isSubmitting, getViewState and defaultPaymentDisplay.
 */
package checkout.basket

import app.basket.dto.BasketConfirmRequest
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.basket3.BasketConfirmDisplay
import app.basket3.BasketOrderingReviewDisplay
import app.common.enums.LandingPage
import app.delivery.point.DeliveryPointDisplay
import app.error2.ErrorDisplay
import app.mvp.BaseView
import app.basket.response.PaymentListDisplay
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

/**
 * Checkout view.
 */
interface BasketView : BaseView {
    fun showBasketLoading()
    fun dismissDialog()
    fun showDefaultPayment(response: DefaultPaymentDisplay?)
    fun showSuccess()
    fun showPaymentDetails(response: BasketConfirmDisplay)
    fun showBasketSummary(response: BasketOrder)
    fun showPaymentOption(response: BasketOrderingReviewDisplay?)
    /**
     * url may be left out, in which case it arrives as null.
     */
    fun showErrorDialogNavigateToLanding(response: ErrorDisplay, url: String? = null)
    fun showRetry()
    fun onRetryBasket()
    fun showEmptyState()
    fun hideBasketLoading()
    fun hideBasketKeyboard()
    fun showLandingPage()
    /**
     * Paired with isSubmitting, so a caller can read the flag back later.
     */
    fun setSubmitting(value: Boolean)
    /**
     * Takes the same arguments as showErrorDialogNavigateToLanding, and url again defaults to
     * null.
     */
    fun showErrorDialogNavigateToLandingClearBasket(response: ErrorDisplay, url: String? = null)
    fun navigateToLanding(response: ErrorDisplay)
    fun clearSelection()
    fun disableCheckout()
    fun enableCheckout()
    fun showPaymentSuccess()
    fun showBasketCleared()
    fun showBasketItems(response: List<OrderMenuDisplay>, menuId: ErrorDisplay)
    fun resetBasket()
    fun refreshPayments()
    fun showToast(response: String)
    fun showBasketEmpty()
    fun refreshBasket()
    fun showOrderEvent(response: DeliveryPointDisplay)
    fun showError(response: BasketConfirmRequest)
    fun showSnackbar()
    fun showErrorMessage(response: String)
    /**
     * Sets checkout state from a flag, alongside the separate disableCheckout and enableCheckout
     * calls.
     */
    fun setCheckoutEnabled(value: Boolean)
    fun hideDialog()
    fun showNoNetwork()
    fun hideEmptyState()
    fun hideError()
    /**
     * Returns a LandingPage, the same type that setEntryPoint receives.
     */
    fun getViewState(): LandingPage
    fun isSubmitting(): Boolean
    fun navigateToCheckout(response: ErrorDisplay)
    fun navigateBack(response: ErrorDisplay)
    fun navigateToAddress(response: ErrorDisplay)
    fun navigateToReview(response: ErrorDisplay)
    fun showOrderStatus(response: DeliveryPointDisplay)
    fun showPaymentCard(response: BasketConfirmDisplay)
    fun navigateToPayment(response: ErrorDisplay)
    fun showBackConfirmation()
    fun navigateToOrders(response: ErrorDisplay)
    fun hideBasketEmpty()
    // Called by PaymentPresenter, with nothing of another name above to stand for them.
    val defaultPaymentDisplay: DefaultPaymentDisplay?
    fun setEntryPoint(entryPointBasketType: LandingPage)
    fun showPaymentMethods(paymentMethodList: PaymentListDisplay)
    fun navigateTo(destination: String)
    fun showDriverNote(note: String, deliveryPointDisplay: DeliveryPointDisplay?)
    /**
     * basketOrder and paymentDisplay may be null, while totalAmount arrives already formatted as a
     * String.
     */
    fun showOrderSummary(totalAmount: String, basketOrder: BasketOrder?, paymentDisplay: DefaultPaymentDisplay?)
    /**
     * One call both shows and hides the dialog, depending on isShow.
     */
    fun showAuthenticationDialog(isShow: Boolean)
}
