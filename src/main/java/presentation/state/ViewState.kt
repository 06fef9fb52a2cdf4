package presentation.state

import app.middleware.MiddlewareStatus

/**
 * Screen states: idle, loading, or ready carrying a middleware status.
 */
sealed class ViewState {

    object Idle : ViewState()

    object Loading : ViewState()

    class Ready(val middlewareStatus: MiddlewareStatus) : ViewState()
}
