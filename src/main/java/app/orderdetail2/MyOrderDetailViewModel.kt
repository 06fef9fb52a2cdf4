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
            showDeliveryPoints(driverData)
        }
    }

    fun onPrimaryAction() = withView { showAddressForm() }
    fun onSecondaryAction() = withView { showDeliveryOptions() }
    fun onTertiaryAction() = withView { showEmptyState() }
    fun onQuaternaryAction() = withView { hideAddressList() }
    fun onQuinaryAction() = withView { hideMessage() }
    fun onSenaryAction() = withView {
        showConfirmation()
        dismiss()
        showAddressList()
    }

    fun loadOrder(orderId: String) {
        // The first character picks the path. 'M' loads a mart order, 'R' only shows the id as a
        // message, and anything else loads a regular order. first() throws on an empty id.
        when (orderId.first()) {
            'M' -> {
                // Mart details are mapped with fromDriverResponse and regular ones with
                // fromDriverModel. If the order has no driver, nothing is shown.
                orderController.loadMartOrderDetail(orderId, { detail ->
                    detail.driver?.apply {
                        withView {
                            showDeliveryPoints(myOrderDetailDriverMapper.fromDriverResponse(this@apply))
                        }
                    }
                }, { })
            }
            'R' -> {
                withView {
                    showMessage(orderId)
                }
            }
            else -> {
                orderController.loadMyOrderDetail(orderId, { detail ->
                    detail.driver?.apply {
                        myOrderDetailDriverMapper.fromDriverModel(this)
                            .apply {
                                withView {
                                    showDeliveryPoints(this@apply)
                                }
                            }
                    }
                }, { })
            }
        }
    }

    companion object
}
