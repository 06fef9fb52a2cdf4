/*
 * Shows order ids on the view only for the PROCESS phase. Every other phase leaves the view
 * untouched.
 */
package app.order.api2

import app.common.enums.RequestPhase
import app.order3.ListMyOrderDisplay

public class ShowResultsAction(
    private val phase: RequestPhase,
    private val presenter: OrderHistoryPresenter,
    private val display: ListMyOrderDisplay,
    private val query: String
) : (OrderView) -> Unit {
    override fun invoke(view: OrderView) {
        if (this.phase == RequestPhase.PROCESS) {
            val list: List<String> = this.presenter.getOrderIds(this.display)
            // An empty id list shows the empty state, which also keeps list[0] from being read.
            // Otherwise the view gets every id as a title alongside the query, plus a toast of the
            // first id.
            if (list.isEmpty()) {
                view.showEmptyState()
            } else {
                view.showTitles(list, this.query)
                view.showToast(list[0])
            }
        }
    }
}
