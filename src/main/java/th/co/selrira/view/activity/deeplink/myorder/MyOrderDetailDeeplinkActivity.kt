/*
 * Routes the food order-description deep link through OrderNavigationPresenter, with this activity
 * acting as its OrderDetailNavigator. processDeeplinkNormalUser attaches the view, reads the
 * optional tipSuccess path segment and asks the presenter for either the tip-success flow or the
 * plain order-detail flow. The navigator methods below build the matching intent stacks. onDestroy
 * detaches the presenter, pairing the attach.
 */
package th.co.selrira.view.activity.deeplink.myorder

import android.content.Intent
import androidx.annotation.Keep
import app.common.enums.BannerType
import app.components.IntentFactory
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.c_2
import javax.inject.Inject
import navigation2.NavDestination
import orderdetail.presentation.OrderNavigationPresenter
import order.navigation.OrderDetailNavigator
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink(
    "robinhoodth://orderdescription/id/{deeplinkId}",
    "robinhoodth://orderdescription/id/{deeplinkId}/{tipSuccess}"
)
@Keep
class MyOrderDetailDeeplinkActivity : BaseDeeplinkActivity(), OrderDetailNavigator {

    @Inject
    lateinit var presenter: OrderNavigationPresenter

    private val appFacade: IntentFactory by c_2.a(this, IntentFactory.loader)
    private val landingFacade: LandingFacade by c_2.a(this, LandingFacade.Companion)

    override fun isLoginNeed(): Boolean = false

    override fun isNavigateFromGuestUser(): Boolean = false

    /**
     * Normal-user handling depends on the food service toggle.
     */
    override fun isNavigateFromNormalUser(): Boolean = isServiceToggleOn(BannerType.FOOD)

    override fun navigateToOrderDetail(orderId: String?) {
        // One block opens the share intent alone and closes this activity. The other stacks the
        // share intent above the landing screen, with the share intent last so it is on top.
        handleInAppDeeplink({
            startActivity(appFacade.createShareIntent(orderId.orEmpty()))
            finish()
        }, {
            // landing screen opened on tab 3, sub-tab 1
            val intentLandingActivity =
                landingFacade.createIntentLandingActivity(
                    tabIndex = NavDestination.NAV_MESSAGE.seq,
                    subTabIndex = 1
                )
            val shareIntent = appFacade.createShareIntent(orderId.orEmpty())
            val stackIntent = listOf(
                intentLandingActivity,
                shareIntent
            )
            startActivityWithStackBuilder(stackIntent)
        })
    }

    /**
     * Builds a cart-then-toggle stack for the tip-success case. Calling finishAffinity after
     * starting the stack closes this activity and the same-affinity activities below it in the
     * task.
     */
    override fun navigateToOrderDetailTipSuccess(orderId: String?, tipSuccess: Boolean) {
        val cartIntent = appFacade.createCartIntent()
        val rateAndReviewIntent = appFacade.createToggleIntent(orderId.orEmpty(), tipSuccess)
        val stackIntent = listOf(
            cartIntent,
            rateAndReviewIntent
        )

        startActivityWithStackBuilder(stackIntent)
        finishAffinity()
    }

    override fun onDestroy() {
        // Detaches before super so the presenter drops this view before the activity is destroyed.
        presenter.detachView()
        super.onDestroy()
    }

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {
        // do nothing
    }

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        presenter.attachView(this)
        // DeepLinkDispatch puts the {tipSuccess} path segment into the extras under this key. With
        // the shorter URI there is no such extra, so the empty fallback applies.
        val tipSuccess = data.getStringExtra(TIP_SUCCESS_EXTRA) ?: EMPTY
        if (tipSuccess == TRUE) {
            presenter.showTipSuccess(deeplinkId, true)
        } else {
            presenter.showOrderDetail(deeplinkId)
        }
    }

    companion object {
        private const val TIP_SUCCESS_EXTRA = "tipSuccess"
        private const val EMPTY = ""
        private const val TRUE = "true"
    }
}
