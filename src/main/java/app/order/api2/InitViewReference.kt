/*
 * View action that only asks the given OrderView to refresh itself.
 */
package app.order.api2

public object InitViewReference : (OrderView) -> Unit {
    override fun invoke(view: OrderView) {
        view.refreshView()
    }
}
