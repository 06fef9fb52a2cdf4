package app.view

import app.mvp.BaseView
import app.order.model.DriverDisplay

interface AddressListView : BaseView {

    fun showAddressList()
    fun hideAddressList()
    fun showEmptyState()
    
    fun showDeliveryOptions()
    fun showAddressForm()
    fun showConfirmation()
    fun dismiss()
    
    fun showMessage(message: String)
    fun hideMessage()
    
    /**
     * Delivery points are shown for the single DriverDisplay passed in.
     */
    fun showDeliveryPoints(driver: DriverDisplay)
    
}
