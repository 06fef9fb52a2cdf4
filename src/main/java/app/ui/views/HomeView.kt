/*
 * Home screen contract driven by a presenter. It covers loading and refresh indicators, the
 * landing list, banners, campaigns, notifications, chart ranges, dialogs and navigation to web
 * pages or other screens. The view only receives commands, and each method maps to one visible
 * change or navigation. The caller decides when each piece is shown or hidden. Refreshing, banner,
 * campaign and notifications come as explicit show and hide pairs.
 */
package app.ui.views

import app.basket2.BasketOrder
import app.common.enums.FabType
import app.consent.model2.FloatingWidgetType
import app.deliverypoint.LocationDisplay
import app.deliverypoint.LandingListDisplay
import app.display3.AuthenticationConfigDisplay
import app.mvp.BaseView
import app.model.address.SavedAddress
import notification.landing.NotificationLandingDisplay
import app.ordering.OrderingProcessDisplay
import advertise.AdvertisementPopupDisplay

interface HomeView : BaseView {
    fun showEmptyList()

    fun showBanner(type: OrderingProcessDisplay)

    fun setBadgeCount(count: Int)

    fun hideKeyboard5()

    fun showRetry()

    fun showOnboarding()

    fun setLoading(isLoading: Boolean)

    fun showDetailScreen(item: NotificationLandingDisplay)

    fun hideRefreshing()

    fun hideNotifications()
    fun getCampaignToken(token: String)
    /**
     * Takes the chart's lower and upper bounds, plus flags for whether the first and next range
     * controls are visible.
     */
    fun showChartRange(
        chartMin: Float,
        chartMax: Float,
        firstRangeVisible: Boolean,
        nextRangeVisible: Boolean
    )


    fun hideBanner()

    fun showRefreshing()

    fun showCampaign(timerValue: LocationDisplay)

    fun clearItems()

    fun setRefreshEnabled(isEnabled: Boolean)

    fun showTitle(title: String?)

    fun showItems(items: ArrayList<LandingListDisplay>, authentication: AuthenticationConfigDisplay)

    fun finishScreen()

    fun showSubscription(id: FabType, visible: Boolean)

    fun showNotifications(preferenceList: ArrayList<SavedAddress>)

    fun showMessage(message: String)

    fun showSignInPrompt()

    fun showNoNetwork()

    fun showWebLink(weblink: String)
    fun setAdvertisementPopupDisplay(item: AdvertisementPopupDisplay)

    fun showFilter(filter: FloatingWidgetType)

    fun openWebView(link: String)


    fun showTopSpenderPage(link: String, titleName: String, key: String)

    fun dismissDialog()

    fun showLoadingSpinner()

    fun showSnackbar(order: BasketOrder)

    fun hideCampaign()

    fun openTopSpenderWebView(url: String, title: String)
    fun showProgress()
    fun openExternalBrowser(url: String)
}
