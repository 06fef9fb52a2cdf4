/*
 * Defines the contract between the bottom order tracking view and its presenter. The View shows
 * order or payment-failure status, status text, rating navigation and call authorisation, and it
 * can refresh or remove the tracking panel or clear the basket. The Presenter takes raw tracking
 * documents together with the current ordering process.
 */
package th.co.selrira.features.landing.presentation

import androidx.navigation.NavController

import app.ordering.OrderingProcessDisplay
import app.display2.OrderTrackingDisplay
import app.errors.factories.ErrorDisplay
import app.ui.LoadingAndErrorView

interface MainLandingBottomOrderTrackingContractor {

    interface View : LoadingAndErrorView {
        fun displayOrderStatus(orderTracking: OrderTrackingDisplay)
        fun displayPaymentFailStatus(orderTracking: OrderTrackingDisplay)
        fun setStatusDescription(description: String)
        override fun showErrorDialog(errorDisplay: ErrorDisplay, navController: NavController?)
        fun navigateToRating(orderTracking: OrderTrackingDisplay, orderId: String)
        override fun showLoading()
        override fun hideLoading()
        fun robinhoodCallAuth(token: String)
        fun navigateBackWhenError(errorDisplay: ErrorDisplay)
        fun refreshOrderingProcess()
        fun removeOrderTrackingStatus()
        fun clearBasket()
        fun showKeyboard()
        fun hideKeyboard()
    }

    interface Presenter {
        /**
         * The ordering process may be null, while the snapshot is a list of raw key-value maps,
         * one per document.
         */
        fun handleReceiveFirestoreRawData(
            orderingProcess: OrderingProcessDisplay?,
            documentSnapshot: List<Map<String, Any>>
        )


        /**
         * status may be null, but description and language must be non-null.
         */
        fun setLanguageStatusDescription(status: String?, description: String, language: String)
    }
}
