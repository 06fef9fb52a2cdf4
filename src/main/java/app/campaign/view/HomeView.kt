/*
 * Declares the home screen callbacks a presenter drives: loading, refresh, empty, error and
 * content states, landing sections with an authentication config, a location popup, and opening a
 * URL.
 */
package app.campaign.view

import app.deliverypoint.LandingListDisplay
import app.deliverypoint.LocationDisplay
import app.display3.AuthenticationConfigDisplay
import app.mvp.BaseView

interface HomeView : BaseView {

    fun showLoadingMore()

    fun hideLoading2()

    fun showEmpty()

    fun setRefreshing2(refreshing: Boolean)

    fun requestCurrentLocation()

    fun showError(message: String?)

    fun showContent()

    fun showSections(data: ArrayList<LandingListDisplay>, district: AuthenticationConfigDisplay)

    fun showPopup(locationDisplay: LocationDisplay)

    fun openUrl(url: String)
}
