/*
 * Handles the vaorderdescription deep link for logged-in normal users only, since the guest flag
 * is false and login is required. The normal-user path checks the deeplinkId value and then opens
 * a back stack. The landing screen sits at the bottom and the intent built by IntentProvider for
 * that id sits on top.
 */
package th.co.selrira.view.activity.deeplink.virtualaccount

import android.content.Intent
import androidx.annotation.Keep
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.component
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import app.intent5.IntentProvider

@DeepLink("exampleapp://vaorderdescription/id/{deeplinkId}")
@Keep
class VirtualAccountDetailDeepLinkActivity : BaseDeeplinkActivity() {
    private val virtualAccountFacade: IntentProvider by component(IntentProvider.DEFAULT)
    private val landingFacade: LandingFacade by component(LandingFacade)

    override fun isNavigateFromGuestUser(): Boolean {
        return false
    }

    override fun processDeeplinkGuestUser(data: Intent, paramsValue: String?) {

    }

    override fun isNavigateFromNormalUser(): Boolean {
        return true
    }

    override fun processDeeplinkNormalUser(data: Intent, paramsValue: String?) {
        // A missing or empty id shows the invalid-link error, and nothing is started.
        if (paramsValue.isNullOrEmpty()) {
            displayErrorInValidDeepLink()
            return
        }
        // Landing screen opened on the individual message tab, with the order detail on top
        startActivityWithStackBuilder(
            arrayListOf(
                landingFacade.createIntentLandingActivity(tabIndex = MESSAGE_TAB, subTabIndex = INDIVIDUAL_MESSAGE_TAB),
                virtualAccountFacade.createIntentFor(paramsValue)
            )
        )
    }

    override fun isLoginNeed(): Boolean {
        return true
    }

    companion object {
        /**
         * These are index values passed to createIntentLandingActivity. The comment in
         * processDeeplinkNormalUser ties 3 to the message tab and 1 to its individual sub-tab.
         */
        private const val MESSAGE_TAB = 3
        private const val INDIVIDUAL_MESSAGE_TAB = 1
    }
}
