/*
 * Opens the Flutter screen on the rideHailing method channel with a conversation action, from a
 * notification/sendbird deep link. Both user hooks call navigateSendbird, which hands
 * handleInAppDeeplink two launch lambdas and leaves the choice between them to that method. No
 * service toggle is checked, navigation is always allowed for both user kinds, and login is not
 * demanded. Each lambda builds a fresh payload through getFlutterData.
 */
package th.co.selrira.view.activity.deeplink.flutter

import android.content.Intent
import androidx.annotation.Keep
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import app.common.enums.UserType
import app.environment.BookingRequest
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity

@Keep
@DeepLink("robinhoodth://notification/sendbird")
class NotificationSendbirdDeeplinkActivity : BaseDeeplinkActivity() {

    /**
     * Builds the landing intent used only by the otherDeeplink lambda; it is resolved through
     * lazyComponent on first access.
     */
    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkGuestUser(data: Intent, messageId: String?) {
        navigateSendbird(UserType.GUEST.name)
    }

    override fun processDeeplinkNormalUser(data: Intent, messageId: String?) {
        navigateSendbird(UserType.NORMAL.name)
    }

    override fun isLoginNeed(): Boolean {
        return false
    }

    /**
     * Always true, with no service toggle consulted, unlike the hotel and OTA deep links.
     */
    override fun isNavigateFromGuestUser(): Boolean {
        return true
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return true
    }

    private fun navigateSendbird(userType: String) {
        // The in-app lambda starts only the Flutter activity and then calls finish(), since it
        // builds no stack. The other lambda puts the landing intent, built with the caller's
        // userType, before the Flutter intent. Both read the IS_FROM_NOTIFICATION extra, which is
        // false when absent.
        handleInAppDeeplink(
            inAppDeepLink = {
                startActivity(
                    RobinhoodFlutterActivity.createIntent(
                        context = this,
                        methodChannelId = "rideHailing",
                        methodName = "rideHailing",
                        flutterData = getFlutterData(),
                        isLaunchByNotification = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false),
                    ),
                )
                finish()
            },
            otherDeeplink = {
                startActivityWithStackBuilder(
                    listOf(
                        landingFacade.createIntentLandingActivity(
                            userType = userType,
                        ),
                        RobinhoodFlutterActivity.createIntent(
                            context = this,
                            methodChannelId = "rideHailing",
                            methodName = "rideHailing",
                            flutterData = getFlutterData(),
                            isLaunchByNotification = intent.getBooleanExtra(
                                "IS_FROM_NOTIFICATION",
                                false,
                            ),
                        ),
                    ),
                )
            },
        )
    }

    /**
     * The payload always uses UserType.NORMAL and action "conversation", whatever type the caller
     * passed. Driver and order values come from query parameters and are empty when missing, so
     * ?orderId=9 yields orderId "9" with driverId and driverName "". No tokens are included.
     */
    private fun getFlutterData(): BookingRequest {
        val bookingRequest = BookingRequest.Builder()
            .setAction("conversation")
            .setUserId(encryptedSharedPreferenceHelper.getUserId())
            .setUserType(UserType.NORMAL.name)
            .setUserName(commonPreferencesHelper.customerProfile.firstName)
            .setDriverId(getQueryParameter(QUERY_PARAMETER_DRIVER_ID) ?: "")
            .setDriverName(getQueryParameter(QUERY_PARAMETER_DRIVER_NAME) ?: "")
            .setOrderId(getQueryParameter(QUERY_PARAMETER_ORDER_ID) ?: "")
            .setLanguage(commonPreferencesHelper.language)
            .setEnv("prod")
            .build()
        return bookingRequest
    }

    companion object {
        private const val QUERY_PARAMETER_DRIVER_ID = "driverId"
        private const val QUERY_PARAMETER_DRIVER_NAME = "driverName"
        private const val QUERY_PARAMETER_ORDER_ID = "orderId"
    }
}
