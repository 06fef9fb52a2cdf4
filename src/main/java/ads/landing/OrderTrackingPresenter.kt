/*
 * Parses raw order maps and, when an order is in an active delivery stage and the app is not yet
 * authenticated, requests a session token and passes it to the view. authorizeIfTracking decides
 * whether a token is needed. startCallAuth issues the request and routes the outcome to the view:
 * success goes to robinhoodCallAuth, and failures go through errorDisplayMapper to an error
 * dialog.
 */
package ads.landing

import app.call.controller.GenerateSessionTokenViewModel
import app.common.enums.DeliveryStatus
import app.common.prefs.AppPreferences
import app.mvp.BasePresenter
import app.session2.GenerateSessionTokenRequest
import app.ui.views.TradingView
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import session.token.GenerateSessionTokenDisplay
import th.co.selrira.common.mapper.OrderMapper

class OrderTrackingPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val orderTrackingMapper: OrderMapper,
    private val callController: GenerateSessionTokenViewModel,
    private val preferencesHelper: AppPreferences
) : BasePresenter<TradingView>(errorDisplayMapper) {

    fun authorizeIfTracking(token: String, rawData: List<Map<String, Any>>) {
        val displayList = orderTrackingMapper.parseOrders(rawData)
        // Statuses are compared as enum name strings against five stages. For example, one order
        // with status "ARRIVED" is enough to trigger. An empty list, or one whose statuses are all
        // outside these five, does nothing.
        if (displayList.any {
                it.status in listOf(
                    DeliveryStatus.FINDING.name,
                    DeliveryStatus.FOUND.name,
                    DeliveryStatus.ACCEPT.name,
                    DeliveryStatus.DEPARTURE.name,
                    DeliveryStatus.ARRIVED.name
                )
            }) {
            // Both conditions must hold, so no token request is sent when preferences already
            // report the app as authenticated.
            if (!preferencesHelper.isAuthenticated) {
                startCallAuth(token)
            }
        }
    }

    private fun startCallAuth(token: String) {
        callController.requestSessionToken(
            token,
            GenerateSessionTokenRequest(
                true,
                false
            ),
            onSuccess = { sessionTokenDisplay: GenerateSessionTokenDisplay ->
                withView {
                    // Only the sessionToken field of the display is forwarded to the view.
                    robinhoodCallAuth(sessionTokenDisplay.sessionToken)
                }
            },
            onError = { err: Throwable ->
                withView {
                    showErrorDialog(errorDisplayMapper.mapError(err))
                }
            })
    }

    companion object
}
