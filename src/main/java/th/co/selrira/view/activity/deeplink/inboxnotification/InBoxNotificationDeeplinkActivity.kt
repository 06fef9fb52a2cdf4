/*
 * Opens the landing page on its message tab for the notification deep link, for normal users only.
 * The inbox sub-tab comes from an int extra, and for in-app links navigation waits briefly inside
 * a lifecycle-bound coroutine.
 */
package th.co.selrira.view.activity.deeplink.inboxnotification

import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import util.ifNullGet
import util.ifTrueGet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink("robinhoodth://notification")
@Keep
class InBoxNotificationDeeplinkActivity : BaseDeeplinkActivity() {

    companion object {
        private const val DELAY_TIME = 500L
        /**
         * Tab index of the messages section on landing; the requested inbox tab is passed as its
         * sub-tab.
         */
        private const val MESSAGE_TAB = 3
    }

    private val landingFacade by lazyComponent(LandingFacade.Companion)

    override fun isLoginNeed() = false
    override fun isNavigateFromGuestUser(): Boolean = false
    override fun isNavigateFromNormalUser(): Boolean = true

    override fun processDeeplinkGuestUser(data: Intent, userType: String?) {
    }

    override fun processDeeplinkNormalUser(data: Intent, userType: String?) {
        // Reads the activity's own intent rather than the data argument; a missing extra falls
        // back to sub-tab 0.
        val positionMessageTab = intent.getIntExtra("INBOX_POSITION_TAB_TAG", 0)
        handleNavigateToInboxNotification(positionMessageTab)
    }

    private fun handleNavigateToInboxNotification(tabIndex: Int) {
        // Inside the app, navigate after a short delay; otherwise navigate right away
        isInAppDeepLink().ifTrueGet {
            // lifecycleScope cancels the coroutine if this activity is destroyed, so navigation is
            // dropped if that happens within the 500 ms delay.
            lifecycleScope.launch {
                delay(DELAY_TIME)
                navigateToLandingMessageTab(tabIndex)
            }
        }.ifNullGet {
            navigateToLandingMessageTab(tabIndex)
        }
    }

    private fun navigateToLandingMessageTab(tabIndex: Int) {
        val landingIntent = landingFacade.createIntentLandingActivity(tabIndex = MESSAGE_TAB, subTabIndex = tabIndex)
        landingIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(landingIntent)
    }
}
