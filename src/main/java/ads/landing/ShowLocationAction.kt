/*
 * With a non-blank title it shows the title and refreshes the landing; otherwise it shows the
 * chart range.
 */
package ads.landing

import app.ui.views.HomeView

internal class ShowLocationAction(
    private val title: String?,
    private val presenter: LandingPresenter2,
    private val latitude: String,
    private val longitude: String
) {
    fun apply(view: HomeView) {
        if (!title.isNullOrBlank()) {
            view.showTitle(title)
            presenter.refreshLanding()
        } else {
            // toFloat throws NumberFormatException if either string is not numeric.
            view.showChartRange(latitude.toFloat(), longitude.toFloat(), true, false)
        }
    }
}
