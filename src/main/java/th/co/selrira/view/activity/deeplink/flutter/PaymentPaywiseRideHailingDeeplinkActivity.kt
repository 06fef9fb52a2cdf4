/*
 * Handles the ride-hailing paywise payment deep link, whose path carries a deeplinkId, for
 * logged-in normal users only. When the RIDEHAILING toggle is on and the intent has a data URI, it
 * lists the landing activity in NORMAL mode, then the Flutter activity on the "rideHailing"
 * channel, and starts them through startActivityWithStackBuilder. The Flutter intent also records
 * whether the launch came from a notification. Its payload carries the "paywiseCallback" action,
 * the stored user id, the tokens, the language and the userId argument as order id; with the
 * toggle off, the invalid-deep-link error is shown.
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

@DeepLink("robinhoodth://payment/paywise/ridehailing/{deeplinkId}")
@Keep
class PaymentPaywiseRideHailingDeeplinkActivity : BaseDeeplinkActivity() {

    override fun isLoginNeed(): Boolean = true

    override fun isNavigateFromGuestUser(): Boolean = false

    /**
     * Gated by the RIDEHAILING toggle, which is checked again when processing.
     */
    override fun isNavigateFromNormalUser(): Boolean = isServiceToggleOn(BannerType.RIDEHAILING)

    /**
     * The body is empty, so a guest call starts no screen.
     */
    override fun processDeeplinkGuestUser(data: Intent, userId: String?) {
    }

    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkNormalUser(data: Intent, userId: String?) {
        if (isServiceToggleOn(BannerType.RIDEHAILING)){
            // With no data URI on the activity's intent, neither navigation nor the error happens.
            intent.data?.let {
                val stack  = listOf(
                        landingFacade.createIntentLandingActivity(
                                userType = UserMode.NORMAL.name
                        ),
                        RobinhoodFlutterActivity.createIntent(
                                context = this,
                                methodChannelId = "rideHailing",
                                methodName = "rideHailing",
                                flutterData = getFlutterData(userId),
                                isLaunchByNotification = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false),
                        )
                )
                startActivityWithStackBuilder(stack)
            }
        } else {
            displayErrorInValidDeepLink()
        }
    }

    /**
     * The user id comes from encrypted preferences, while the orderId parameter receives the deep
     * link's userId argument, with null turned into "".
     */
    private fun getFlutterData(orderId: String?) = BookingRequest.Builder()
            .setUserId(encryptedSharedPreferenceHelper.userId)
            .setAction("paywiseCallback")
            .setIdToken(encryptedSharedPreferenceHelper.idToken)
            .setAccessToken(encryptedSharedPreferenceHelper.accessToken)
            .setOrderId(orderId.orEmpty())
            .setLanguage(commonPreferencesHelper.language)
            .setEnv("prod")
            .build()
}
