/*
 * Any delivery point failure, whatever the throwable, prompts sign-in and hides the keyboard.
 */
package ads.landing

import app.ui.views.HomeView

class DeliveryPointErrorHandler(private val view: HomeView) {
    operator fun invoke(it: Throwable) {
        view.showSignInPrompt()
        view.hideKeyboard5()
    }
}
