/*
 * Declares a call screen's view operations: call controls and status, answering, ending and
 * closing, and loading and showing the rider for an order id.
 */
package app.view

import app.mvp.BaseView
import app.order.model.DriverDisplay

interface AddressListView : BaseView {

    fun observeCall()
    fun toggleMute()
    fun handleEndCall()
    
    fun answerCall()
    fun closeScreen()
    fun showCallStatus()
    fun bindControls()
    
    fun loadRider(orderId: String)
    fun toggleSpeaker()
    
    /**
     * Shows the rider of the call's order.
     */
    fun showRider(driver: DriverDisplay)
    
}
