package app.order.api2

import app.common.enums.BannerType
import app.common.enums.RequestPhase
import app.mart.reorder.FoodReorderResponse
import app.mart.reorder.MartReorderResponse
import app.order3.ListMyOrder
import app.order3.OrderDisplay
import app.order3.OrderRequest
import app.order4.ListOrderMenu
import app.util3.ifTrueGet
import app.util3.orZero
import app.util3.orZeroLong
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.RetrofitException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each nested class is a function object passed as a view action or request callback. Those
 * holding the presenter reach its controllers and mappers through it.
 */
class OrderHistoryPresenter {
    private class ViewOrderAction(
        private val type: Int,
        private val presenter: OrderHistoryPresenter,
        private val order: OrderDisplay
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            // Type 0 opens the basket for this order, any other type shows its summary
            when {
                type == 0 -> presenter.showBasket(order.orderTrackingDisplay)
                else -> view.showOrderSummary(order)
            }
        }

    }

    private class ViewOrderNoteAction(private val order: OrderDisplay) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            // Nothing is shown when the order has no activity display.
            order.otaActivityDisplay?.let {
                view.showPaymentInfo(it)
            }
        }

    }

    private class ViewOrderTypeAction(private val bannerType: BannerType, private val order: OrderDisplay) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            // Banner types other than food, mart and express leave the view unchanged.
            when (bannerType) {
                BannerType.FOOD -> view.showOrderCard(order)
                BannerType.MART -> view.showOrderStatus(order)
                BannerType.EXPRESS -> view.showOrderTracking(order)
                else -> Unit
            }
        }
    }

    private class LoadMenuSuccessAction(
        private val presenter: OrderHistoryPresenter,
        private val oldOrderId: String,
        private val view: OrderView,
        private val order: OrderDisplay
    ) : (FoodReorderResponse) -> Unit {
        override fun invoke(it: FoodReorderResponse) {
            // Null response fields fall back to empty strings or zero, so the cached basket holds
            // no nulls. The old order id and the reorder flag tie the basket to the order being
            // repeated. The address and card appear only after the save succeeds.
            presenter.basketController.saveBasketFoodCache(
                ListOrderMenu(
                    basketId = it.basketId.orEmpty(),
                    shopId = it.shopId.orZeroLong(),
                    shopName = it.shopName.orEmpty(),
                    shopLat = it.shopLat.orZero(),
                    shopLng = it.shopLng.orZero(),
                    orderItemLimit = it.orderItemLimit.orEmpty(),
                    orderAmount = it.orderAmount.orEmpty(),
                    listOrderMenuDisplay = presenter.basketMapper.fromFoodReorder(it.items.orEmpty()),
                    oldOrderId = oldOrderId,
                    isReorder = true
                ),
                success = {
                    view.showAddress(it)
                    view.showOrderCard(order)
                },
                error = {}
            )
        }
    }

    private class MenuLoadErrorAction(
        private val view: OrderView,
        private val presenter: OrderHistoryPresenter
    ) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // Menu load failures only offer a dismiss button, never a way back.
            view.showErrorDialog(
                presenter.errorMapper.mapErrorWithAction(
                    throwable,
                    ErrorButton.ButtonAction.JUST_DISMISS
                )
            )
        }
    }

    private class StartLoadAction(
        private val loading: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val phase: RequestPhase,
        private val pagingOffset: Int,
        private val orderId: String
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            // The flag is cleared in both the success and the error callback, so a failed request
            // does not leave loading set.
            loading.set(true)
            view.hideKeyboard4()
            // The list is cleared before the request, so the loaded page replaces what was shown
            // instead of adding to it.
            view.clearList()

            presenter.controller.getMyOrders(
                OrderRequest(
                    phase,
                    pagingOffset
                ),
                {
                    loading.set(false)
                    view.finishLoading()

                    val listOrderDisplay = presenter.myOrderMapper.toDisplay(it, orderId)

                    view.showCoupon(listOrderDisplay)
                    // Refreshing stays on only while more pages exist.
                    view.refreshing = listOrderDisplay.pagination.hasNextPage

                    // The shown count is the next page, page + 1: after page 2 it shows 3. On the
                    // last page the count is left as it was.
                    ifTrueGet(listOrderDisplay.pagination.hasNextPage) {
                        view.showPageCount(listOrderDisplay.pagination.page.plus(1))
                    }

                    presenter.loadOrders(phase, listOrderDisplay, BannerType.MART.name)
                },
                {
                    loading.set(false)
                    view.finishLoading()
                    view.hideLoading15()
                }
            )
        }
    }

    private class ReloadStartAction(
        private val loading: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val phase: RequestPhase,
        private val pagingOffset: Int,
        private val orderId: String,
        private val resetPage: Boolean,
        private val navigateBackOnError: Boolean
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            loading.set(true)
            // Refreshing and the page count are reset before the request, so a failure leaves no
            // stale paging state.
            view.showLoading()
            view.refreshing = false
            view.showPageCount(0)

            presenter.controller.getMyOrders(
                OrderRequest(
                    phase,
                    pagingOffset
                ),
                success = {
                    loading.set(false)
                    view.hideLoading()
                    val order = presenter.myOrderMapper.toDisplay(it, orderId)

                    if (order.orders.isEmpty()) {
                        // An empty result closes the dialog and skips the list, the paging and the
                        // order loading.
                        view.dismissDialog()
                    } else {
                        view.showCouponList(order)
                        view.refreshing = order.pagination.hasNextPage

                        // With resetPage the count stays at 0. Otherwise it moves to page + 1, so
                        // page 1 gives 2.
                        ifTrueGet(resetPage) {
                            view.showPageCount(0)
                        } ?: run {
                            view.showPageCount(order.pagination.page.plus(1))
                        }

                        presenter.loadOrders(phase, order, BannerType.MART.name)
                    }
                },
                {
                    loading.set(false)
                    view.hideLoading()

                    // Connectivity errors get a dialog whose button goes back only when
                    // navigateBackOnError is set. Other errors get no dialog here: a
                    // RetrofitException goes to the presenter's handler, and anything else just
                    // closes the dialog.
                    if (presenter.checkThrowableErrorInternet(it)) {
                        view.showErrorDialog(
                            presenter.errorMapper.mapErrorWithAction(
                                it,
                                ifTrueGet(navigateBackOnError) { ErrorButton.ButtonAction.NAVIGATE_BACK }
                                    ?: run { ErrorButton.ButtonAction.JUST_DISMISS }
                            )
                        )
                    } else {
                        when (it) {
                            is RetrofitException -> presenter.handleError(it)

                            else -> view.dismissDialog()
                        }
                    }

                }
            )
        }
    }

    private class LoadMenuAction(
        private val presenter: OrderHistoryPresenter,
        private val orderId: String,
        private val view: OrderView,
        private val order: OrderDisplay
    ) : (MartReorderResponse) -> Unit {
        override fun invoke(it: MartReorderResponse) {
            // This uses the same field mapping as the food reorder but saves a mart basket. The
            // address selection and status appear only after the save succeeds.
            presenter.basketController.saveBasketMart(
                ListOrderMenu(
                    basketId = it.basketId.orEmpty(),
                    shopId = it.shopId.orZeroLong(),
                    shopName = it.shopName.orEmpty(),
                    shopLat = it.shopLat.orZero(),
                    shopLng = it.shopLng.orZero(),
                    orderItemLimit = it.orderItemLimit.orEmpty(),
                    orderAmount = it.orderAmount.orEmpty(),
                    listOrderMenuDisplay = presenter.basketMapper.fromMartReorder(it.items.orEmpty()),
                    oldOrderId = orderId,
                    isReorder = true
                ),
                success = {
                    view.showAddressSelection(it)
                    view.showOrderStatus(order)
                },
                error = {}
            )
        }
    }

    private class MenuErrorAction(
        private val view: OrderView,
        private val presenter: OrderHistoryPresenter
    ) : (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            view.showErrorDialog(
                presenter.errorMapper.mapErrorWithAction(
                    throwable,
                    ErrorButton.ButtonAction.JUST_DISMISS
                )
            )
        }
    }

    private class ModelSetAction(
        private val loading: AtomicBoolean,
        private val view: OrderView,
        private val presenter: OrderHistoryPresenter,
        private val orderId: String
    ) : (ListMyOrder) -> Unit {
        override fun invoke(model: ListMyOrder) {
            // A loaded page is applied the same way as in the start load, but orders are not
            // loaded afterwards.
            loading.set(false)
            view.finishLoading()

            val listOrderDisplay = presenter.myOrderMapper.toDisplay(model, orderId)

            view.showCoupon(listOrderDisplay)
            view.refreshing = listOrderDisplay.pagination.hasNextPage

            ifTrueGet(listOrderDisplay.pagination.hasNextPage) {
                view.showPageCount(listOrderDisplay.pagination.page.plus(1))
            }

        }
    }
}
