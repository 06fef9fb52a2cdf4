/*
 * Sets the view title to the given text, which may be null.
 */
package ads.landing

import app.ui.views.HomeView

internal class ShowTextAction(private val text: String?) {
    fun apply(view: HomeView) {
        view.showTitle(text)
    }
}
