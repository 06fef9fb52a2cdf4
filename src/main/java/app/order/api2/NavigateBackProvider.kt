/*
 * Supplies the NAVIGATE_BACK button action when SearchErrorCallback builds an error dialog.
 */
package app.order.api2

import th.co.selrira.common.errors.ErrorButton

internal object NavigateBackProvider : () -> ErrorButton.ButtonAction {
    override fun invoke(): ErrorButton.ButtonAction {
        return ErrorButton.ButtonAction.NAVIGATE_BACK
    }
}
