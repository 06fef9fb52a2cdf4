/*
 * On any authentication load failure, shows default authentication and still reports the config as
 * loaded.
 */
package app.order.flow

import checkout.basket.BasketView

class ShowAuthErrorHandler(
    private val view: BasketView
) : (Throwable) -> Unit {

    fun showAuthError(it: Throwable) {
        view.showDefaultAuthentication()
        view.onAuthenticationConfigLoaded()
    }

    override fun invoke(p1: Throwable) {
        showAuthError(p1)
    }
}
