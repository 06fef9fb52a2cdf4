/*
 * Handles the coin wallet deep link, whose path carries a deeplinkId. Only normal users are
 * navigated. Guest processing does nothing, and no login is required. Two actions go to
 * handleInAppDeeplink: one opens the transaction detail and finishes, the other starts a stack of
 * the landing screen on a message tab followed by the same detail screen.
 */
package th.co.selrira.view.activity.deeplink.coin

import android.content.Intent
import androidx.annotation.Keep
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.component
import app.intent6.ActivityIntentProvider
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink("exampleapp://coin/wallet/{deeplinkId}")
@Keep
class MyCoinWalletTransactionDetailDeeplinkActivity : BaseDeeplinkActivity() {
    companion object {
        /**
         * Passed to the landing intent: MESSAGE_TAB as the tab index and INDIVIDUAL_MESSAGE_TAB as
         * the sub-tab index.
         */
        private const val INDIVIDUAL_MESSAGE_TAB: Int = 1
        private const val MESSAGE_TAB: Int = 3
    }

    private val landingFacade: LandingFacade by component(LandingFacade)
    private val coinFacade: ActivityIntentProvider by component(ActivityIntentProvider)

    private fun handleNavigateToCoinTransactionDetail(deeplinkId: String?) {
        // The first lambda starts the detail screen and finishes this activity, and the second
        // builds a stack instead; handleInAppDeeplink chooses between them.
        handleInAppDeeplink({
            startActivity(coinFacade.createIntentFromId(deeplinkId))
            finish()
        }, {
            // The landing intent is listed first and the detail intent last. Both detail intents
            // use the same deeplinkId, which may be null.
            startActivityWithStackBuilder(
                listOf(
                    landingFacade.createIntentLandingActivity(
                        tabIndex = MESSAGE_TAB,
                        subTabIndex = INDIVIDUAL_MESSAGE_TAB
                    ),
                    coinFacade.createIntentFromId(deeplinkId)
                )
            )
        })
    }

    override fun isNavigateFromNormalUser(): Boolean = true

    override fun isNavigateFromGuestUser(): Boolean = false

    override fun isLoginNeed(): Boolean = false

    /**
     * Guest users get no navigation from this link.
     */
    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {}

    /**
     * The deeplinkId is forwarded unchanged, null included.
     */
    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        handleNavigateToCoinTransactionDetail(deeplinkId)
    }
}
