/*
 * Clears loading, items, keyboard and campaign before showing the chart range at the point with
 * flags false then true.
 */
package ads.landing

import app.ui.views.HomeView

class ShowLoadedHandler(private val latitude: Float, private val longitude: Float) {
    fun accept(view: HomeView) {
        view.hideLoading()
        view.clearItems()
        view.hideKeyboard5()
        view.hideCampaign()
        view.showChartRange(latitude, longitude, false, true)
    }
}
