/*
 * Routes the foodlanding deep link to a food screen stacked over the landing page, for both guest
 * and normal users, as long as the food service toggle is on. Both user handlers recheck the
 * toggle and show an invalid-deep-link error when it is off. Otherwise they pass their user type
 * name to handleNavigateToFoodLanding, which picks the food screen and builds the stack.
 */
package th.co.selrira.view.activity.deeplink.foodlanding

import android.content.Intent
import androidx.annotation.Keep
import app.common.enums.BannerType
import app.common.enums.UserType
import app.components.IntentFactory
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink("robinhoodth://foodlanding")
@Keep
class FoodLandingDeeplinkActivity : BaseDeeplinkActivity() {
    private val appFacade by lazyComponent(IntentFactory.loader)
    private val landingFacade by lazyComponent(LandingFacade.Companion)

    override fun isLoginNeed() = true
    /**
     * Guest and normal navigation are gated by the same food toggle.
     */
    override fun isNavigateFromGuestUser(): Boolean = isServiceToggleOn(BannerType.FOOD)
    override fun isNavigateFromNormalUser(): Boolean = isServiceToggleOn(BannerType.FOOD)

    override fun processDeeplinkGuestUser(data: Intent, userType: String?) {
        if (isServiceToggleOn(BannerType.FOOD)) {
            handleNavigateToFoodLanding(UserType.GUEST.name)
        } else {
            displayErrorInValidDeepLink()
        }
    }

    override fun processDeeplinkNormalUser(data: Intent, userType: String?) {
        if (isServiceToggleOn(BannerType.FOOD)) {
            handleNavigateToFoodLanding(UserType.NORMAL.name)
        } else {
            displayErrorInValidDeepLink()
        }
    }

    private fun handleNavigateToFoodLanding(userType: String) {
        // Only the NORMAL name gets the cart intent; GUEST, or any other string, gets the call
        // intent.
        val foodIntent = if (userType == UserType.NORMAL.name) {
            appFacade.createCartIntent()
        } else {
            appFacade.createCallIntent()
        }
        val landingIntent = landingFacade.createIntentLandingActivity(userType = userType)
        // Landing page goes first in the stack, so going back from the food page returns to it
        startActivityWithStackBuilder(listOf(landingIntent, foodIntent))
    }
}
