/*
 * Turns any error into a dialog. The presenter's ErrorMapper maps it with a JUST_DISMISS button,
 * and the view shows the result. Unlike SearchErrorCallback, it never offers navigating back.
 */
package app.order.api2

import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMapper

public class ShowErrorHandler(
    private val view: OrderView,
    private val presenter: OrderHistoryPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val errorMapper: ErrorMapper = this.presenter.getErrorMapper()
        val display = errorMapper.mapErrorWithAction(error, ErrorButton.ButtonAction.JUST_DISMISS)
        this.view.showErrorDialog(display)
    }
}
