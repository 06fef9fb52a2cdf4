/*
 * Handles order-tracking deep links for normal users by starting a two-screen stack: a landing
 * screen, then a share-parcel screen for the order id taken from the link. Guest handling does
 * nothing. The normal-user path is gated on the FOOD service toggle, even when the banner passed
 * on is MART.
 */
package th.co.selrira.view.activity.deeplink.ordertracking

import android.content.Intent
import androidx.annotation.Keep
import app.common.enums.BannerType
import app.components.IntentFactory
import app.orders.tracking.OrderNotificationPresenter
import util.ifNullGet
import util.ifTrueGet
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import javax.inject.Inject
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@Keep
@DeepLink("robinhoodth://ordertracking/id/{deeplinkId}")
class OrderTrackingDeeplinkActivity : BaseDeeplinkActivity() {

    @Inject lateinit var presenter: OrderNotificationPresenter
    private val appFacade by lazyComponent(IntentFactory)
    private val landingFacade by lazyComponent(LandingFacade)

    override fun isLoginNeed(): Boolean {
        return false
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return false
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.FOOD)
    }

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {
        // Do nothing
    }

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        // A null id becomes an empty string before both uses, so it fails the check. An id such as
        // "m123" passes the case-insensitive leading-M check and takes the MART block. An id such
        // as "123" falls to the FOOD block.
        startActivityWithStackBuilder(
            listOf(
                landingFacade.createIntentLandingActivity(),
                appFacade.createShareParcelIntent(
                    orderId = deeplinkId.orEmpty(),
                    null,
                    type = ifNullGet(
                        ifTrueGet(deeplinkId.orEmpty().startsWith("M", ignoreCase = true)) {
                            BannerType.MART.name
                        }
                    ) { BannerType.FOOD.name }
                )
            )
        )
    }
}
