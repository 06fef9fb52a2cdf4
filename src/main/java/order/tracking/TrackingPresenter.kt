/*
 * Decides from order tracking data whether to request a call session token, and passes the token
 * or an error on to the BasketView. handleOrderTracking parses the raw maps through OrderMapper
 * and looks for the first order in one of five in-progress delivery statuses. It calls
 * requestCallAuth only when such an order exists and AppPreferences does not mark the user as
 * authenticated.
 */
package order.tracking

import app.basket5.BasketView
import app.call.controller.GenerateSessionTokenViewModel
import app.common.enums.DeliveryStatus
import app.common.prefs.AppPreferences
import app.display2.OrderTrackingDisplay
import app.mvp.BasePresenter
import app.session2.GenerateSessionTokenRequest
import error.display.ErrorDisplayMapper
import th.co.selrira.common.mapper.OrderMapper
import javax.inject.Inject

class TrackingPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val orderTrackingMapper: OrderMapper,
    private val callController: GenerateSessionTokenViewModel,
    private val preferencesHelper: AppPreferences
) : BasePresenter<BasketView>(errorDisplayMapper) {

    companion object

    /**
     * Success passes the session token to robinhoodCallAuth, and failure shows an error dialog
     * built by errorDisplayMapper; both reach the view through withView.
     */
    private fun requestCallAuth(orderId: String) {
        callController.requestSessionToken(orderId,
            GenerateSessionTokenRequest( true, false),{
                withView { view -> view.robinhoodCallAuth(it.sessionToken) }
            }, {
                withView { view -> view.showErrorDialog(errorDisplayMapper.mapError(it)) }
            })
    }


    fun handleOrderTracking(token: String, rawData: List<Map<String, Any>>) {

        val displayOrderTrackingList: List<OrderTrackingDisplay> =
            orderTrackingMapper.parseOrders(rawData)

        val displayOrderTracking = displayOrderTrackingList.find { orderTrack ->
            listOf(
                DeliveryStatus.FINDING.name,
                DeliveryStatus.FOUND.name,
                DeliveryStatus.ACCEPT.name,
                DeliveryStatus.DEPARTURE.name,
                DeliveryStatus.ARRIVED.name,
            ).contains(orderTrack.status)
        }

        if (displayOrderTracking != null && !preferencesHelper.isAuthenticated) {
            // The token argument is passed on as the order id for the session token request.
            requestCallAuth(token)
        }

    }


}
