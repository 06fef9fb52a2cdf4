/*
 * Handles an order-detail screen that has a call feature. It loads an order's driver through the
 * order controller, maps it and hands it to the view. Call controls such as accept, end, mute and
 * speaker are passed on to the view through withView. Mart orders map a driver response and
 * regular orders map a driver model, both with the same mapper.
 */
package app.orderdetail2

import app.mvp.BasePresenter
import app.order.model.DriverDisplay
import app.order.model.DriverDisplayMapper
import app.ordering.controller.OrderViewModel
import app.view.AddressListView
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class MyOrderDetailViewModel @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val orderController: OrderViewModel,
    private val myOrderDetailDriverMapper: DriverDisplayMapper
) : BasePresenter<AddressListView>(errorDisplayMapper) {
    fun showDriver(driverData: DriverDisplay) {
        withView {
            showRider(driverData)
        }
    }

    fun leaveScreen() = withView { closeScreen() }
    fun acceptCall() = withView { answerCall() }
    fun endCall() = withView { handleEndCall() }
    fun muteClicked() = withView { toggleMute() }
    fun speakerClicked() = withView { toggleSpeaker() }
    /**
     * Runs the three view steps in one withView block, in this order: status, controls, then
     * observing the call.
     */
    fun showCall() = withView {
        showCallStatus()
        bindControls()
        observeCall()
    }

    fun loadOrder(orderId: String) {
        // The first character picks the path. 'M' loads a mart order, 'R' has the view load the
        // rider from the call service, and anything else loads a regular order. first() throws on
        // an empty id.
        when (orderId.first()) {
            'M' -> {
                // The error lambda is empty, so a failed load leaves the view unchanged. A null
                // driver also skips the update.
                orderController.loadMartOrderDetail(orderId, { detail ->
                    detail.driver?.apply {
                        withView {
                            // this@apply is the driver response from detail.driver, not the view
                            // that withView makes the receiver.
                            showRider(myOrderDetailDriverMapper.fromDriverResponse(this@apply))
                        }
                    }
                }, { })
            }
            'R' -> {
                withView {
                    loadRider(orderId)
                }
            }
            else -> {
                orderController.loadMyOrderDetail(orderId, { detail ->
                    detail.driver?.apply {
                        // apply keeps the mapped display as this, so showRider gets the mapped
                        // value and not the raw driver model.
                        myOrderDetailDriverMapper.fromDriverModel(this)
                            .apply {
                                withView {
                                    showRider(this@apply)
                                }
                            }
                    }
                }, { })
            }
        }
    }

    companion object
}
