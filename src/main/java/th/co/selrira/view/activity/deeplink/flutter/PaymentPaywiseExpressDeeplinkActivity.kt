/*
 * Handles the express paywise payment deep link, whose path carries a deeplinkId, and only
 * navigates for logged-in normal users. When the EXPRESS service toggle is on and the launching
 * intent has a data URI, processDeeplinkNormalUser builds a two-entry list: the landing activity
 * in NORMAL mode, then the Flutter activity on the "express" channel. It passes this list to
 * startActivityWithStackBuilder. The Flutter payload is a BookingRequest with the
 * "paywiseCallback" action, the stored tokens and language, and the userId argument as order id.
 * When the toggle is off, an invalid-deep-link error is shown instead.
 */
package th.co.selrira.view.activity.deeplink.flutter

import android.content.Intent
import androidx.annotation.Keep
import app.common.enums.BannerType
import app.consent.model2.UserMode
import app.environment.BookingRequest
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity

@DeepLink("robinhoodth://payment/paywise/express/{deeplinkId}")
@Keep
class PaymentPaywiseExpressDeeplinkActivity: BaseDeeplinkActivity() {

    override fun isLoginNeed(): Boolean = true

    override fun isNavigateFromGuestUser(): Boolean = false

    /**
     * Normal-user navigation follows the EXPRESS toggle, which processDeeplinkNormalUser reads
     * again, so a toggle that is off by then yields the error path.
     */
    override fun isNavigateFromNormalUser(): Boolean = isServiceToggleOn(BannerType.EXPRESS)

    /**
     * The body is empty, so a guest call starts no screen.
     */
    override fun processDeeplinkGuestUser(data: Intent, userId: String?) {
    }

    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkNormalUser(data: Intent, userId: String?) {
        if (isServiceToggleOn(BannerType.EXPRESS)){
            // This reads the activity's intent, not the data parameter; with a null URI the let
            // block is skipped, so nothing starts and no error is shown.
            intent.data?.let {
                val stack  = listOf(
                        landingFacade.createIntentLandingActivity(
                                userType = UserMode.NORMAL.name
                        ),
                        RobinhoodFlutterActivity.createIntent(
                                context = this,
                                methodChannelId = "express",
                                methodName = "express",
                                flutterData = getFlutterData(userId)
                        )
                )
                startActivityWithStackBuilder(stack)
            }
        } else {
            displayErrorInValidDeepLink()
        }
    }

    /**
     * The orderId received here is the userId from processDeeplinkNormalUser; null becomes an
     * empty string.
     */
    private fun getFlutterData(orderId: String?) = BookingRequest.Builder()
            .setAction("paywiseCallback")
            .setIdToken(encryptedSharedPreferenceHelper.idToken)
            .setAccessToken(encryptedSharedPreferenceHelper.accessToken)
            .setOrderId(orderId.orEmpty())
            .setLanguage(commonPreferencesHelper.language)
            .setEnv("prod")
            .build()

}
