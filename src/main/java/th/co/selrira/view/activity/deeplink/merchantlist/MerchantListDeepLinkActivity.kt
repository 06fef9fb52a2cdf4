/*
 * Maps the merchantlist deep link onto the mart shop by turning its path id into a mart shop
 * intent from the navigator facade. Guest handling is empty. For normal users, two launch blocks
 * are handed to handleInAppDeeplink: one opens the shop on its own, the other puts the landing
 * screen underneath it.
 */
package th.co.selrira.view.activity.deeplink.merchantlist

import android.content.Intent
import androidx.annotation.Keep
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.c_2
import app.pridenor.MartShopNavigator
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink("robinhoodth://merchantlist/{deeplinkId}")
@Keep
class MerchantListDeepLinkActivity : BaseDeeplinkActivity() {

    private val landingFacade: LandingFacade by c_2.a(this, LandingFacade.Companion)
    private val martFacade: MartShopNavigator by c_2.a(this, MartShopNavigator.provider)

    override fun isLoginNeed(): Boolean = false

    override fun isNavigateFromGuestUser(): Boolean = false

    override fun isNavigateFromNormalUser(): Boolean = true

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {
        // do nothing
    }

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        // The first block replaces this activity with the shop and finishes it. The second passes
        // landing first and the shop last to the stack builder, in that list order.
        handleInAppDeeplink({
            // A null deeplinkId is passed on as an empty string, so the shop intent never receives
            // null.
            startActivity(martFacade.createIntentMartShopUrl(deeplinkId.orEmpty()))
            finish()
        }, {
            val intentLandingActivity = landingFacade.createIntentLandingActivity()
            val martIntent = martFacade.createIntentMartShopUrl(deeplinkId.orEmpty())
            val stackIntent = listOf(
                intentLandingActivity,
                martIntent
            )
            startActivityWithStackBuilder(stackIntent)
        })
    }
}
