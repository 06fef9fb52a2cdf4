/*
 * Callable as a plain function; each call sets the view's shown page count to zero.
 */
package app.order.api2

internal class ResetPageLambda(private val view: OrderView) : () -> Unit {
    override fun invoke() {
        view.showPageCount(0)
    }
}
