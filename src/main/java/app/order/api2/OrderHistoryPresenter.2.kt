package app.order.api2

import app.common.enums.ActivityStatus
import app.common.enums.RequestPhase
import app.order3.ExpressActivitiesRequest
import app.order3.MyOrderDisplay
import app.order3.OrderDisplay
import app.util3.ifTrueGet
import java.util.concurrent.atomic.AtomicBoolean
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.RetrofitException

class OrderHistoryPresenter {
    /**
     * Loads one page through createOrderRequest. accepted is true from the start of invoke until
     * either callback runs, so it marks a request in flight.
     */
    private class FirstPageLoad(
        private val accepted: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val requestPhase: RequestPhase,
        private val page: Int,
        private val keyword: String,
        private val resetPage: Boolean,
        private val navigateBackOnError: Boolean
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView): Unit {
            accepted.set(true)
            view.showLoading()
            view.setRefreshing(false)
            // The page count is cleared before the request, so a failed or empty load leaves it at
            // 0.
            view.showPageCount(0)
            presenter.controller.i(
                presenter.createOrderRequest(requestPhase, page),
                { activity ->
                    accepted.set(false)
                    view.hideLoading()
                    val display: MyOrderDisplay = presenter.myOrderMapper.c(activity, keyword)

                    // An empty result shows no list and only dismisses the dialog. Pagination and
                    // the page count stay as set above.
                    if (display.orders.isEmpty()) {
                        view.dismissDialog()
                    } else {
                        view.showCouponList(display)
                        view.setRefreshing(display.pagination.d())
                        // The computed page count is shown only when the ifTrueGet call yields
                        // null.
                        if (resetPage.ifTrueGet { view.showPageCount(0) } == null) {
                            view.showPageCount(display.pagination.b() + 1)
                        }
                    }
                },
                { error ->
                    accepted.set(false)
                    view.hideLoading()

                    // Errors are handled in three tiers: those matched by
                    // checkThrowableErrorInternet get an error dialog, other RetrofitExceptions go
                    // to the presenter, and anything else only dismisses the dialog.
                    if (presenter.checkThrowableErrorInternet(error)) {
                        // The dialog button navigates back only when navigateBackOnError is set.
                        // Otherwise it just dismisses.
                        val errorDisplay = presenter.errorMapper.mapErrorWithAction(
                            error, navigateBackOnError.ifTrueGet {
                                ErrorButton.ButtonAction.NAVIGATE_BACK
                            } ?: ErrorButton.ButtonAction.JUST_DISMISS
                        )

                        view.showErrorDialog(errorDisplay)
                    } else if (error is RetrofitException) {
                        presenter.handleError(error)
                    } else {
                        view.dismissDialog()
                    }
                })
        }
    }

    /**
     * Same flow as FirstPageLoad, but the request is built from activityStatus.name, and its third
     * argument is fixed at 20 for every page.
     */
    private class NextPageLoad(
        private val accepted: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val activityStatus: ActivityStatus,
        private val page: Int,
        private val keyword: String,
        private val resetPage: Boolean,
        private val navigateBackOnError: Boolean
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView): Unit {
            accepted.set(true)
            view.showLoading()
            view.setRefreshing(false)
            view.showPageCount(0)
            presenter.controller.g(
                ExpressActivitiesRequest(
                    activityStatus.name,
                    page,
                    20
                ),
                { activity ->
                    accepted.set(false)
                    view.hideLoading()

                    val display: MyOrderDisplay = presenter.myOrderMapper.c(activity, keyword)

                    if (display.orders.isEmpty()) {
                        view.dismissDialog()
                    } else {
                        view.showCouponList(display)
                        view.setRefreshing(display.pagination.d())
                        if (resetPage.ifTrueGet { view.showPageCount(0) } == null) {
                            view.showPageCount(display.pagination.b() + 1)
                        }
                    }
                },
                { error ->
                    accepted.set(false)
                    view.hideLoading()

                    if (presenter.checkThrowableErrorInternet(error)) {
                        val errorDisplay = presenter.errorMapper.mapErrorWithAction(
                            error, navigateBackOnError.ifTrueGet {
                                ErrorButton.ButtonAction.NAVIGATE_BACK
                            } ?: ErrorButton.ButtonAction.JUST_DISMISS
                        )

                        view.showErrorDialog(errorDisplay)
                    } else if (error is RetrofitException) {
                        presenter.handleError(error)
                    } else {
                        view.dismissDialog()
                    }
                })
        }
    }

    private class BindItemsAction(
        private val items: List<Map<String, Any?>>,
        private val presenter: OrderHistoryPresenter,
        private val orderList: List<OrderDisplay>
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView): Unit {
            // showOrderList runs once per item, each time with that item's orders after
            // removeDuplicate against orderList. A null result is treated as an empty list, which
            // is still shown before the dialog is dismissed.
            items.forEach { item ->
                val orderDisplays = presenter.removeDuplicate(
                    presenter.orderTrackingMapper.f(item),
                    orderList
                ) ?: emptyList()

                view.showOrderList(orderDisplays).let {
                    if (orderDisplays.isEmpty()) {
                        view.dismissDialog()
                    }
                }
            }
        }
    }

    private class LoadPageAction2(
        private val accepted: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val requestPhase: RequestPhase,
        private val page: Int,
        private val keyword: String
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView): Unit {
            accepted.set(true)
            view.hideKeyboard()
            // The list is cleared before the request, so a failure leaves it empty. Success is
            // handled by ModelSetAction, which receives the same accepted flag.
            view.clearList()
            presenter.controller.i(
                presenter.createOrderRequest(requestPhase, page),
                ModelSetAction(accepted, view, presenter, keyword),
                { error ->
                    accepted.set(false)
                    view.finishLoading()
                    view.hideLoadMore()
                }
            )
        }
    }
}
