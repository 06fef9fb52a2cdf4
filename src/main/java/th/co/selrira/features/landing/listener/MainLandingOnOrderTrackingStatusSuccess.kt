/*
 * Callbacks to refresh, open or remove the landing screen's order tracking.
 */
package th.co.selrira.features.landing.listener

interface MainLandingOnOrderTrackingStatusSuccess {
    fun refreshOrderingProcess()
    fun onGoingOrder(orderId: String)
    fun removeOrderTrackingStatusFragment()
}
