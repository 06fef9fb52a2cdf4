/*
 * Declares the callbacks a deep-link presenter can call on its view: login checks, navigation
 * targets, invalid-link errors, tracking and an in-app flag.
 */
package deeplink

import app.mvp.BaseView

interface DeepLinkView : BaseView {
    fun processBaseDeeplinkNormalUser()
    fun processBaseDeeplinkGuestUser()
    fun checkUserIsLogin()
    fun navigateToLanding(screen : String)
    fun navigateToSplashScreenWithDeepLink()
    fun displayErrorInValidDeepLink()
    fun trackDeepLink()
    fun navigateToOnBoardLogin()
    fun setIsInAppDeepLink(isInAppDeepLink: Boolean)
}
