/*
 * Turns a loaded authentication config into a view choice. A null review summary shows default
 * authentication; otherwise invokeIf runs the "NORMAL" check with InvokeViewRefresh, and a null
 * result also falls back to the default view. onAuthenticationConfigLoaded runs afterwards in
 * every case.
 */
package app.order.flow

import auth.AuthenticationConfig
import checkout.basket.BasketView
import util.invokeIf

class AuthenticationConfigHandler(
    private val view: BasketView
) : (AuthenticationConfig) -> Unit {

    fun handleAuthConfig(authenticationConfig: AuthenticationConfig) {
        authenticationConfig.orderReviewSummary?.let { orderReviewSummary ->
            invokeIf(orderReviewSummary == "NORMAL", InvokeViewRefresh(view)) ?: view.showDefaultAuthentication()
        } ?: view.showDefaultAuthentication()
        view.onAuthenticationConfigLoaded()
    }

    override fun invoke(p1: AuthenticationConfig) {
        handleAuthConfig(p1)
    }
}
