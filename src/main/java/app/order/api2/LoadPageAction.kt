/*
 * Starts loading one page of orders. It marks the search as running and resets the view to a
 * loading state. It then asks the presenter's controller to load orders for the stored phase and
 * offset. The success and error callbacks it passes share the same AtomicBoolean, and each clears
 * it when the request ends.
 */
package app.order.api2

import app.common.enums.RequestPhase
import app.order3.OrderRequest
import java.util.concurrent.atomic.AtomicBoolean

public class LoadPageAction(
    private val isSearching: AtomicBoolean,
    private val presenter: OrderHistoryPresenter,
    private val phase: RequestPhase,
    private val offset: Int,
    private val language: String,
    private val resetPage: Boolean,
    private val allowNavigateBack: Boolean
) : (OrderView) -> Unit {
    override fun invoke(view: OrderView) {
        // Set before the request starts, so the shared flag reads true while it is in flight.
        // SearchSuccessCallback and SearchErrorCallback both set it back to false.
        this.isSearching.set(true)
        view.showLoading()
        view.setRefreshing(false)
        // The page count is cleared to 0 while loading. SearchSuccessCallback may show currentPage
        // + 1 once results arrive.
        view.showPageCount(0)
        this.presenter.controller
            .loadMyOrder(
                OrderRequest(this.phase, this.offset),
                SearchSuccessCallback(
                    this.isSearching,
                    view,
                    this.presenter,
                    this.language,
                    this.resetPage,
                    this.phase
                ),
                SearchErrorCallback(
                    this.isSearching,
                    view,
                    this.presenter,
                    this.allowNavigateBack
                )
            )
    }
}
