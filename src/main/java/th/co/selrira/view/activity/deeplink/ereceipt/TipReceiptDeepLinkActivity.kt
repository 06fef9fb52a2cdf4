/*
 * Handles the tip description link for signed-in users by opening the rating and tipping screen
 * built from the link's id, either directly or on top of the landing screen. handleInAppDeeplink
 * from the base class chooses between those two routes. The id falls back to an empty string when
 * absent. Guest users get no screen here, because their handler is empty.
 */
package th.co.selrira.view.activity.deeplink.ereceipt

import android.content.Intent

import androidx.annotation.Keep

import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent

import app.common.enums.BannerType
import app.intent2.IntentFactory
import navigation2.NavDestination

import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink("robinhoodth://tipdescription/id/{deeplinkId}")
@Keep
class TipReceiptDeepLinkActivity : BaseDeeplinkActivity() {

    private val ratingTippingFacade by lazyComponent(IntentFactory.instance)
    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {}

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        // In the in-app route, finish runs right after startActivity, so this pass-through
        // activity leaves the back stack. The other route instead starts both intents in list
        // order, landing screen first and tipping screen last.
        handleInAppDeeplink(inAppDeepLink = { startActivity(ratingTippingFacade.createUrlIntent(deeplinkId.orEmpty())).apply { finish() } }, otherDeeplink = {
            startActivityWithStackBuilder(
                listOf(
                    // Opens the landing screen on tab 3, sub tab 1 underneath the tip receipt
                    landingFacade.createIntentLandingActivity(tabIndex = NavDestination.NAV_MESSAGE.seq, subTabIndex = 1),
                    ratingTippingFacade.createUrlIntent(deeplinkId.orEmpty())
                )
            )
        })
    }

    override fun isLoginNeed(): Boolean {
        return false
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return false
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.MART)
    }
}
