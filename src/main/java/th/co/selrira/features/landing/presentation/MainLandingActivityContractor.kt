/*
 * Pairs the landing activity's View with its Presenter. The View switches bottom-navigation
 * screens, toggles order and message badges, shows, updates or hides the order tracking status and
 * handles loading, errors and the keyboard. The Presenter receives the start call, tab clicks and
 * order tracking requests. The View extends LoadingAndErrorView and redeclares three of its
 * methods, with showErrorDialog taking a nullable NavController.
 */
package th.co.selrira.features.landing.presentation

import androidx.navigation.NavController

import app.ordering.OrderingProcessDisplay
import app.common.enums.UserType
import app.errors.factories.ErrorDisplay
import app.ui.LoadingAndErrorView

interface MainLandingActivityContractor {

    interface View : LoadingAndErrorView {
        fun displayHomeScreen()
        fun displayNotification()
        fun displayMessageScreen()
        fun displayOrderScreen()
        fun displayProfileScreen()
        fun displayFavoriteScreen()
        fun displayOrderBadge()
        fun hideOrderBadge()
        fun displayMessageBadge()
        fun hideMessageBadge()
        fun setupBottomNavView()
        fun setupGuestModeButton()
        fun navigateBackWhenError(display: ErrorDisplay)
        override fun showErrorDialog(errorDisplay: ErrorDisplay, navController: NavController?)
        override fun showLoading()
        override fun hideLoading()
        fun createFragment()
        fun setIsFirstStartApp(isFirstStartApp: Boolean)
        fun displayOrderTrackingStatus(orderTracking: OrderingProcessDisplay)
        fun setupOrderTrackingStatusFragment()
        fun hideOrderTrackingStatus()
        fun hideKeyboard()
        fun showKeyboard()
        fun gotoOrderItem()
        fun updateOrderTrackingStatus()
    }

    interface Presenter {
        fun onStart(userType: UserType)
        fun getNotification()
        /**
         * orderingProcess is nullable, so implementations must handle a home click when no
         * ordering process exists.
         */
        fun clickHomeItem(orderingProcess: OrderingProcessDisplay?)
        fun clickOrderItem()
        fun clickMessageItem()
        fun clickProfileItem()
        fun clickFavoriteItem()
        fun getLastOrderService()
        fun setLastOrderService(serviceName: String)
        /**
         * Takes an on flag as well as the service name, unlike setLastOrderService, which takes
         * only the name.
         */
        fun checkLastOrderService(isOn: Boolean, serviceName: String)
        fun getOrderTrackingStatus()
        fun clickOrderTrackingStatus()
    }
}
