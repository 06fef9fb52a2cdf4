/*
 * Opens the in-app call screen from the calneria deep link, for normal users only; the guest
 * handler does nothing. handleInAppDeeplink is given two branches: one launches the call screen
 * directly and closes, the other authenticates if needed and then builds a landing-plus-call back
 * stack through onAuthSuccess.
 */
package th.co.selrira.view.activity.deeplink.calneria

import android.content.Intent
import androidx.annotation.Keep
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import th.co.selrira.view.activity.calneria.InAppCallActivity

@Keep
@DeepLink("robinhoodth://calneria")
class InAppCallDeeplinkActivity : BaseDeeplinkActivity() {

    private val landingFacade by lazyComponent(LandingFacade.Companion)

    override fun isLoginNeed() = false
    override fun isNavigateFromGuestUser(): Boolean = false
    override fun isNavigateFromNormalUser(): Boolean = true

    override fun processDeeplinkGuestUser(data: Intent, userType: String?) = Unit

    override fun processDeeplinkNormalUser(data: Intent, userType: String?) {
        val inAppCallIntent = InAppCallActivity.createIntent(this)
        handleInAppDeeplink({
            // SINGLE_TOP reuses a call screen already at the top of the stack instead of stacking
            // a second one.
            inAppCallIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(inAppCallIntent)
            finish()
        }, {
            // Authentication runs only when not already marked logged in; a failed authentication
            // closes this dispatcher activity.
            if (!commonPreferencesHelper.isAuthenticated) {
                robinhoodCall.authenticate(
                    encryptedSharedPreferenceHelper.userId,
                    encryptedSharedPreferenceHelper.accessToken,
                    onSuccess = { onAuthSuccess(inAppCallIntent) },
                    onError = { finish() }
                )
            } else {
                onAuthSuccess(inAppCallIntent)
            }
        })
    }

    private fun onAuthSuccess(inAppCallIntent: Intent) {
        // Recording success lets later deep links skip the authenticate call.
        commonPreferencesHelper.isAuthenticated = true
        val landingIntent = landingFacade.createIntentLandingActivity()
        inAppCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Landing sits under the call screen, so pressing back from the call returns to landing.
        startActivityWithStackBuilder(listOf(landingIntent, inAppCallIntent))
    }
}
