package app.order.flow

import app.basket.dto.BasketConfirmRequest
import app.basket.response.PaymentList
import app.basket2.BasketOrder
import app.basket3.BasketConfirmDisplay
import app.basket3.BasketConfirmOutOfMenuItemDisplay
import app.basket3.DriverNoteDisplay
import app.common.enums.LandingPage
import app.common.enums.NavigationAction
import app.common.enums.PaymentOption
import app.contract.DeliveryPointRequest
import app.delivery.point.DeliveryPointDisplay
import app.error2.ErrorDisplay
import app.order4.ListOrderMenu
import app.promotion3.PromotionCodeDisplay
import app.util2.invokeIf
import app.util3.booleanOrFalse
import checkout.basket.BasketView
import request2.SaveAddressRequest
import th.co.selrira.model.ordermenu.display.OrderMenuDisplay

class PaymentPresenter {
    class PaymentViewRefresher : (BasketView) -> Unit {
        override fun invoke(view: BasketView) = view.refresh()
    }

    class PaymentMethodSelectionHandler(
        private val basketOrder: BasketOrder?,
        private val deliveryPoint: DeliveryPointDisplay?,
        private val presenter: PaymentPresenter,
        private val promotion: PromotionCodeDisplay?,
        private val flagOne: Boolean,
        private val flagTwo: Boolean,
        private val flagThree: Boolean,
    ) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            basketOrder ?: return
            val paymentType = basketOrder.defaultPaymentDisplay?.name
            // The default payment is matched by enum name, so only TRUEMONEY, PAYWISE and KBANK
            // take the guarded path below; any other name, or a null default payment, selects
            // directly.
            val requiresDefaultSelection = paymentType == PaymentOption.TRUEMONEY.name ||
                paymentType == PaymentOption.PAYWISE.name ||
                paymentType == PaymentOption.KBANK.name
            // A missing delivery point stops here for every payment type, so no selection is made
            // without one.
            val deliveryPoint = deliveryPoint ?: return
            if (requiresDefaultSelection) {
                // If the invokeIf expression evaluates to null, the dialog is dismissed instead of
                // selecting a payment.
                view.isSubmitting().invokeIf {
                    presenter.selectPayment(
                        basketOrder,
                        promotion,
                        deliveryPoint,
                        flagOne,
                        flagTwo,
                        flagThree
                    )
                } ?: view.dismissDialog()
            } else {
                presenter.selectPayment(
                    basketOrder,
                    promotion,
                    deliveryPoint,
                    flagOne,
                    flagTwo,
                    flagThree
                )
            }
        }
    }

    /**
     * When enabled, the back confirmation is shown and checkout is disabled; otherwise only the
     * progress indicator is hidden.
     */
    class PaymentViewToggler(private val enabled: Boolean) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            if (enabled) {
                view.showBackConfirmation()
                view.setCheckoutEnabled(false)
            } else {
                view.hideProgress()
            }
        }
    }

    class MerchantLandingViewUpdater(private val landing: LandingPage) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            // Landing pages are compared by name, so only MERCHANT_LANDING hides the error; every
            // other page shows retry.
            if (landing.name == LandingPage.MERCHANT_LANDING.name) {
                view.hideError()
            } else {
                view.showRetry()
            }
        }
    }

    class OrderMenuViewUpdater(
        private val basketConfirm: BasketConfirmDisplay,
        private val basketOrder: BasketOrder?,
        private val presenter: PaymentPresenter,
    ) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            val orderMenus = basketConfirm.items?.let {
                presenter.buildOrderMenus(it, basketOrder)
            }
            // Null items and an empty menu list are treated alike: the user is sent to the food
            // landing with the confirm error text.
            if (orderMenus.isNullOrEmpty()) {
                // With no basket order there is nothing to navigate with, so the view is left
                // unchanged.
                basketOrder ?: return
                presenter.navigateTo(
                    NavigationAction.TO_FOOD_LANDING.name,
                    basketOrder,
                    ErrorDisplay(
                        basketConfirm.errorHeader, basketConfirm.errorMessage
                    )
                )
            } else {
                basketOrder ?: return
                // The built menus are stored on the basket order before the view shows them.
                basketOrder.listOrderMenuDisplay = orderMenus as ArrayList<OrderMenuDisplay>
                view.showBasketItems(
                    orderMenus, ErrorDisplay(
                        basketConfirm.errorHeader, basketConfirm.errorMessage
                    )
                )
            }
        }
    }

    class FetchPaymentDetailsAction(
        private val deliveryPoint: DeliveryPointDisplay?,
        private val view: BasketView,
        private val message: String,
        private val presenter: PaymentPresenter,
    ) : (DriverNoteDisplay) -> Unit {
        override fun invoke(it: DriverNoteDisplay) {
            // A null delivery point or an empty saved address id only shows the message; no save
            // request is sent.
            if (deliveryPoint?.savedAddrId.isNullOrEmpty()) {
                view.showToast(message)
                view.hideLoading()
            } else {
                // The message serves twice: as the saved address nickname and as the toast text.
                val delPoint = deliveryPoint?.copy(savedAddrNickname = message)
                // Missing coordinates, name, description and nickname are sent as empty strings;
                // the note and id are passed through unchanged.
                val saveAddressRequest = SaveAddressRequest(
                    delPoint?.latitude ?: "",
                    delPoint?.longitude ?: "",
                    delPoint?.deliveryPointName ?: "",
                    delPoint?.deliveryPointDesc ?: "",
                    delPoint?.savedAddrNickname ?: "",
                    delPoint?.savedAddrNote,
                    delPoint?.savedAddrId,
                    delPoint?.defaultAddr.booleanOrFalse()
                )
                presenter.deliveryPointViewModel.updateSavePlaceDeliveryPoint(
                    saveAddressRequest,
                    onSuccess = SaveAndShowCallback(delPoint, view, message, presenter),
                    onError = ShowErrorOnFailure(view, presenter)
                )
            }
        }

        class SaveAndShowCallback(
            private val deliveryPoint: DeliveryPointDisplay?,
            private val view: BasketView,
            private val message: String,
            private val presenter: PaymentPresenter,
        ) : () -> Unit {
            override fun invoke() {
                // Caching and the order event need a delivery point, but the toast and hiding the
                // loader always run.
                deliveryPoint?.let {
                    presenter.cacheLocation(it)
                    view.showOrderEvent(it)
                }
                view.showToast(message)
                view.hideLoading()
            }
        }

        class ShowErrorOnFailure(
            private val view: BasketView,
            private val presenter: PaymentPresenter,
        ) : (Throwable) -> Unit {
            override fun invoke(it: Throwable) {
                view.hideLoading()
                view.showErrorDialog(presenter.errorMapper.mapError(it))
            }
        }
    }

    class CacheLocationHandler(
        private val presenter: PaymentPresenter,
        private val view: BasketView,
        private val order: ListOrderMenu?,
    ) : (DeliveryPointRequest) -> Unit {
        override fun invoke(it: DeliveryPointRequest) {
            // If the mapped request has no delivery point, nothing is shown or updated.
            presenter.deliveryPointMapper.mapLocation(it).deliveryPoint?.let { delPoint ->
                view.showOrderEvent(delPoint)
                view.showOrderStatus(delPoint)
                // Without an order only the display changes; the address update and basket refresh
                // are skipped.
                order?.let { order ->
                    view.showLoading()
                    // The payment option is cleared before the address changes, and the basket is
                    // refreshed afterwards.
                    view.showPaymentOption(null)
                    presenter.updateOrderAddress(
                        order,
                        delPoint
                    )
                    presenter.refreshBasket()
                }
            }
        }
    }

    class PaymentSelectionCallback(
        private val presenter: PaymentPresenter,
        private val view: BasketView,
    ) : (PaymentList) -> Unit {
        override fun invoke(it: PaymentList) {
            // Handle payment list success
            val listPaymentMethodDisplay = presenter.paymentListMapper.mapPaymentList(it)

            // Update default payment
            presenter.toPaymentDisplay(listPaymentMethodDisplay.paymentList).let { payment ->
                view.showDefaultPayment(payment)
            }
            view.hideEmptyState()
        }
    }

    /**
     * Unlike NavigateBackOnFailureHandler, this leaves the loading indicator as it is.
     */
    class NavigateBackOnErrorHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            view.navigateBackWhenError(presenter.errorMapper.mapError(e))
        }
    }

    class NavigateBackOnFailureHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            view.hideLoading()
            view.navigateBackWhenError(presenter.errorMapper.mapError(e))
        }
    }

    class ShowDisplayCallback(private val view: BasketView, private val request: BasketConfirmRequest, private val presenter: PaymentPresenter, private val basketOrder: BasketOrder) : (BasketConfirmDisplay) -> Unit {
        override fun invoke(display: BasketConfirmDisplay) {
            view.hideLoading()
            view.showPaymentDetails(display)
            view.showError(request)
            // The default payment is applied only after the details are on screen.
            presenter.applyDefaultPayment(display, basketOrder.defaultPaymentDisplay)
        }
    }

    class ShowDisplayErrorHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            view.hideLoading()
            presenter.handleDisplayError(e)
        }
    }

    class ShowErrorHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            view.hideLoading()
            view.showErrorDialog(presenter.errorMapper.mapError(e))
        }
    }

    /**
     * These consumers discard their value for callers that require a handler but need no reaction.
     */
    object NoOpDisplayConsumer : (ListOrderMenu) -> Unit {
        override fun invoke(display: ListOrderMenu) = Unit
    }

    object NoOpErrorConsumer : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }

    object NoOpErrorConsumerTwo : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }

    object NoOpErrorConsumerThree : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }

    object NoOpErrorConsumerFour : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }

    object NoOpBooleanConsumer : (Boolean) -> Unit {
        override fun invoke(value: Boolean) = Unit
    }

    object NoOpBooleanConsumerTwo : (Boolean) -> Unit {
        override fun invoke(value: Boolean) = Unit
    }

    // Orders by menu index, highest first
    class OrderMenuComparator : Comparator<BasketConfirmOutOfMenuItemDisplay> {
        override fun compare(a: BasketConfirmOutOfMenuItemDisplay, b: BasketConfirmOutOfMenuItemDisplay): Int {
            // Arguments are swapped for descending order; if menuIndex is nullable, compareValues
            // ranks null lowest, so those items sort last.
            return compareValues(b.menuIndex, a.menuIndex)
        }
    }

    object IgnoreErrorAction : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }
}
