/*
 * Handles Paywise payment deep links for food orders by handing the order id to a finding-driver
 * presenter that has this activity attached as its view. The activity also implements
 * FindingDriverNavigator, and its navigateToFindingDriver callback launches a stack of landing,
 * cart and report screens for the order. The presenter is attached right after super.onCreate and
 * detached just before super.onDestroy, which brackets its link to this view.
 */
package th.co.selrira.view.activity.deeplink.paywise

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import app.common.enums.BannerType
import app.components.IntentFactory
import app.consent.model2.ScreenDestination
import app.finding.FindingDriverPresenter
import app.navigation.FindingDriverNavigator
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import javax.inject.Inject
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@Keep
@DeepLink("robinhoodth://payment/paywise/{deeplinkId}")
class PaywiseDeeplinkActivity : BaseDeeplinkActivity(), FindingDriverNavigator {

    private val appFacade by lazyComponent(IntentFactory)
    private val landingFacade by lazyComponent(LandingFacade)

    @Inject lateinit var presenter: FindingDriverPresenter

    /**
     * Screens are listed landing first, then cart, then the report screen for this order, with
     * HOME_LANDING as its destination name and FOOD as its banner.
     */
    override fun navigateToFindingDriver(orderId: String) {
        startActivityWithStackBuilder(
            listOf(
                landingFacade.createIntentLandingActivity(),
                appFacade.createCartIntent(),
                appFacade.createReportIntent(
                    orderId,
                    ScreenDestination.HOME_LANDING.name,
                    BannerType.FOOD.name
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
        return isServiceToggleOn(BannerType.FOOD)
    }

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        // The deeplink id is passed on unchanged and may be null.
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
