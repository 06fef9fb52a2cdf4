/*
 * Hands every received throwable to the presenter's showError.
 */
package app.basket.ui

class OrderDataErrorHandler(
    private val presenter: LandingPresenter
) {
    fun accept(e: Throwable) = presenter.showError(e)
}
