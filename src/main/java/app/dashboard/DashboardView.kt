/*
 * Screen contract that a presenter drives for the dashboard: it covers loading and progress
 * states, list content and its placement, error, retry and empty states, dialogs and snackbars,
 * and navigation to links, ads, details or back. Implementations render the results; the interface
 * holds no state of its own.
 */
package app.dashboard

import app.ads.display.AdsItemDisplay
import app.firebaseauth.FirebaseCustomTokenAuthenticationDisplay
import app.mvp.BaseView
import app.order.display.OrderTrackingDisplay

interface DashboardView : BaseView {
    fun hideProgress()
    fun showOrders(orders: List<AdsItemDisplay>)
    fun showFooter()
    fun showError()
    fun showRetry()
    fun showEmpty()
    fun onBackPressed()
    fun showTitle()
    fun showConfirmation(title: String, message: String, options: List<String>)
    fun dismissDialog()
    fun resetFilters()
    fun finishScreen()
    fun showDivider()
    /**
     * The display state travels with the message text to be shown.
     */
    fun showSnackbar(state: FirebaseCustomTokenAuthenticationDisplay, message : String)
    fun openLink(item: OrderTrackingDisplay)
    fun showBanner()
    fun openItem(item: OrderTrackingDisplay, position: Int)
    fun hideLoading9()
    fun navigateToAds(ads: AdsItemDisplay)
    fun showContent()
    fun openDetail()
    fun clearList()
    fun showSuccess()
    fun showProgress()
    fun hideKeyboard3()
    fun scrollToTop()
    fun robinhoodCallAuth(robinHoodToken: String)
    fun refreshScreen()
}
