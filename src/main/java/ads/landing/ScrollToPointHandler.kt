/*
 * Shows the chart range at the given coordinates with flags true then false, the reverse of
 * ShowLoadedHandler.
 */
package ads.landing

import app.ui.views.HomeView

class ScrollToPointHandler(
    private val latitude: Float,
    private val longitude: Float,
) {
    fun accept(view: HomeView) {
        view.showChartRange(
            latitude,
            longitude,
            true,
            false,
        )
    }
}
