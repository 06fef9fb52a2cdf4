/*
 * Opens the ride-hailing landing screen from a parameterless deep link, for both guest and normal
 * users, as long as the RIDEHAILING toggle is on. Each user path calls navigateRideHailingLanding
 * with the name of its UserMode. That one string goes both into the landing intent's userType and
 * into the Flutter payload's user type, so the two screens agree on the mode. The payload uses the
 * "landing" action, adds the profile's first name and carries no order id. A missing data URI
 * starts nothing, and a disabled toggle shows the invalid-deep-link error.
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

@DeepLink("robinhoodth://ridehailinglanding")
@Keep
class RideHailingLandingDeeplinkActivity : BaseDeeplinkActivity() {

    override fun isLoginNeed(): Boolean  = true

    /**
     * Unlike the payment links, guests may navigate here too, under the same RIDEHAILING toggle as
     * normal users.
     */
    override fun isNavigateFromGuestUser(): Boolean = isServiceToggleOn(BannerType.RIDEHAILING)

    override fun isNavigateFromNormalUser(): Boolean  = isServiceToggleOn(BannerType.RIDEHAILING)

    override fun processDeeplinkGuestUser(data: Intent, userId: String?) {
        // Guests pass GUEST, so the landing intent and the payload both carry that mode.
        navigateRideHailingLanding(userMode = UserMode.GUEST.name)
    }

    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkNormalUser(data: Intent, userId: String?) {
        navigateRideHailingLanding(userMode = UserMode.NORMAL.name)
    }

    /**
     * This is shared by both user paths. The toggle is re-read here, so the error can still appear
     * after the navigate checks passed.
     */
    private fun navigateRideHailingLanding(userMode: String) {
        if (isServiceToggleOn(BannerType.RIDEHAILING)) {
            intent.data?.let {
                val stack  = listOf(
                        landingFacade.createIntentLandingActivity(
                                userType = userMode
                        ),
                        RobinhoodFlutterActivity.createIntent(
                                context = this,
                                methodChannelId = "rideHailing",
                                methodName = "rideHailing",
                                flutterData = getFlutterData(userMode),
                                isLaunchByNotification = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false)
                        )
                )
                startActivityWithStackBuilder(stack)
            }
        } else {
            displayErrorInValidDeepLink()
        }
    }

    /**
     * userType is a UserMode name such as NORMAL or GUEST; the user name comes from
     * commonPreferencesHelper.customerProfile.firstName.
     */
    private fun getFlutterData(userType: String) = BookingRequest.Builder()
            .setAction("landing")
            .setUserId(encryptedSharedPreferenceHelper.userId)
            .setUserType(userType)
            .setUserName(commonPreferencesHelper.customerProfile.firstName)
            .setIdToken(encryptedSharedPreferenceHelper.idToken)
            .setAccessToken(encryptedSharedPreferenceHelper.accessToken)
            .setLanguage(commonPreferencesHelper.language)
            .setEnv("prod")
            .build()
}
