/*
 * On any failure, ignores the throwable, hides loading and shows the no-connection state.
 */
package app.basket.ui

import app.view2.FeedbackView

class CacheLocationFailureHandler(
    private val view: FeedbackView
) {
    fun accept(it: Throwable) {
        view.hideLoading()
        view.showNoConnection()
    }
}
