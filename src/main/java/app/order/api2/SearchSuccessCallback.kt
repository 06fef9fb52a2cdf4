/*
 * Handles a successful order-page load. It clears the shared searching flag, hides loading and
 * maps the model to an order display in the stored language. It then either shows the empty state
 * or fills the view with the orders and passes them on to the presenter's showOrders.
 */
package app.order.api2

import app.common.enums.BannerType
import app.common.enums.RequestPhase
import app.order3.ListMyOrder
import app.util3.ifTrueGet
import java.util.concurrent.atomic.AtomicBoolean

internal class SearchSuccessCallback(
    private val isSearching: AtomicBoolean,
    private val view: OrderView,
    private val presenter: OrderHistoryPresenter,
    private val language: String,
    private val resetPage: Boolean,
    private val phase: RequestPhase
) : (ListMyOrder) -> Unit {
    override fun invoke(model: ListMyOrder) {
        this.isSearching.set(false)
        this.view.hideLoading()
        val orderDisplay = this.presenter.myOrderMapper
            .mapToOrderDisplay(model, this.language)
        // An empty order list stops here, so the page count, refreshing state and showOrders are
        // all left untouched.
        if (orderDisplay.orders.isEmpty()) {
            this.view.showEmptyState()
            return
        }
        this.view.showCouponList(orderDisplay)
        // Refreshing is turned on exactly when the pagination reports a next page.
        this.view.setRefreshing(orderDisplay.pagination.hasNextPage)
        // The page count is shown only when ifTrueGet with resetPage and ResetPageLambda yields
        // null. The page is shown one higher, so currentPage 0 displays as 1.
        if (ifTrueGet<Unit>(this.resetPage, ResetPageLambda(this.view)) == null
        ) {
            this.view.showPageCount(orderDisplay.pagination.currentPage + 1)
        }
        // showOrders always receives the FOOD banner name, whatever the request phase.
        this.presenter.showOrders(
            this.phase,
            orderDisplay,
            BannerType.FOOD.name
        )
    }
}
