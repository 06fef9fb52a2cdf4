/*
 * Handles Paywise payment deep links for mart orders through the same presenter flow as the food
 * variant, but gated on the MART service toggle. The order id goes to a finding-driver presenter,
 * which holds this activity as its view between onCreate and onDestroy. Through the
 * FindingDriverNavigator callback, the activity opens a stack of three screens: the landing
 * screen, the mart shop screen for a normal user, and a report screen marked with the MART banner.
 */
package th.co.selrira.view.activity.deeplink.paywise

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import app.common.enums.BannerType
import app.common.enums.UserType
import app.components.IntentFactory
import app.consent.model2.ScreenDestination
import app.finding.FindingDriverPresenter
import app.pridenor.MartShopNavigator
import app.navigation.FindingDriverNavigator
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import javax.inject.Inject
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@Keep
@DeepLink("robinhoodth://payment/paywise/mart/{deeplinkId}")
class PaywiseMartDeeplinkActivity : BaseDeeplinkActivity(), FindingDriverNavigator {

    private val appFacade by lazyComponent(IntentFactory)
    private val landingFacade by lazyComponent(LandingFacade)
    private val martFacade by lazyComponent(MartShopNavigator)

    @Inject lateinit var presenter: FindingDriverPresenter

    /**
     * The mart shop intent is given the NORMAL user type name, which fits the fact that only
     * normal users reach this path; guest handling does nothing.
     */
    override fun navigateToFindingDriver(orderId: String) {
        startActivityWithStackBuilder(
            listOf(
                landingFacade.createIntentLandingActivity(),
                martFacade.createIntentMartShopDeeplink(
                    UserType.NORMAL.name
                ),
                appFacade.createReportIntent(
                    orderId, ScreenDestination.HOME_LANDING.name,
                    BannerType.MART.name
                )
            )
        )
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

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        // The id is passed on as received, possibly null.
        presenter.showFindingDriver(orderId = deeplinkId)
    }

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(view = this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
