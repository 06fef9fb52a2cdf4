/*
 * Handles the mart order-description deep link without a presenter, choosing a flow from the
 * optional tipSuccess path segment. When tipSuccess equals "true", it starts a stack of mart home
 * under a ScreenRouter page intent and then calls finishAffinity. Otherwise it checks the mart
 * service toggle and either opens the order link or reports an invalid deep link. Guest handling
 * is empty.
 */
package th.co.selrira.view.activity.deeplink.order

import android.content.Intent
import androidx.annotation.Keep
import app.common.enums.BannerType
import app.common.enums.UserType
import app.pridenor.MartShopNavigator
import app.navigation3.ScreenRouter
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.c_2
import navigation2.NavDestination
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink(
    "robinhoodth://martorderdescription/id/{deeplinkId}",
    "robinhoodth://martorderdescription/id/{deeplinkId}/{tipSuccess}"
)
@Keep
class MyOrderDetailMartDeeplinkActivity : BaseDeeplinkActivity() {

    private val orderFacade: ScreenRouter by c_2.a(this, ScreenRouter.loader)
    private val landingFacade: LandingFacade by c_2.a(this, LandingFacade.Companion)
    private val martFacade: MartShopNavigator by c_2.a(this, MartShopNavigator.provider)

    override fun isLoginNeed(): Boolean = false

    override fun isNavigateFromGuestUser(): Boolean = false

    override fun isNavigateFromNormalUser(): Boolean = isServiceToggleOn(BannerType.MART)

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {
        // do nothing
    }

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        val tipSuccess = data.getStringExtra(TIP_SUCCESS_EXTRA) ?: EMPTY
        if (tipSuccess == TRUE) {
            // The user type is passed as its enum name and fixed to NORMAL, because only the
            // normal-user path runs this code.
            val martHomeIntent = martFacade.createIntentMartShopDeeplink(UserType.NORMAL.name)
            // Only the order id comes from the link; the three flags are fixed.
            val rateAndReviewIntent = orderFacade.intentForPage(deeplinkId.orEmpty(), false, false, true)
            val stackIntent = listOf(
                martHomeIntent,
                rateAndReviewIntent
            )

            startActivityWithStackBuilder(stackIntent)
            // Runs after the stack starts and clears this activity along with the same-affinity
            // activities beneath it.
            finishAffinity()
        } else {
            // Re-checks the toggle that isNavigateFromNormalUser uses. When it is off, the link is
            // reported as invalid. The tip-success branch above skips this check.
            if (isServiceToggleOn(BannerType.MART)) {
                handleInAppDeeplink({
                    // The direct open passes true, true to intentForLink, while the stacked
                    // variant below passes false, false.
                    startActivity(orderFacade.intentForLink(deeplinkId.orEmpty(), true, true))
                    finish()
                }, {
                    // landing screen opened on tab 3, sub-tab 1
                    val intentLandingActivity =
                        landingFacade.createIntentLandingActivity(
                            tabIndex = NavDestination.NAV_MESSAGE.seq,
                            subTabIndex = 1
                        )
                    val shareIntent =
                        orderFacade.intentForLink(deeplinkId.orEmpty(), false, false)
                    val stackIntent = listOf(
                        intentLandingActivity,
                        shareIntent
                    )
                    startActivityWithStackBuilder(stackIntent)
                })
            } else {
                displayErrorInValidDeepLink()
            }
        }
    }

    companion object {
        private const val TIP_SUCCESS_EXTRA = "tipSuccess"
        private const val EMPTY = ""
        private const val TRUE = "true"
    }
}
