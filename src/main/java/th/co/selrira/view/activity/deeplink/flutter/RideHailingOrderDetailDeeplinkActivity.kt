/*
 * Opens a ride-hailing order detail from a parameterless deep link, for normal users when the
 * RIDEHAILING toggle is on. Unlike the other Flutter deep links, it reports that no login is
 * needed. The stack starts the landing activity on tab index 3 with sub-tab index 1, followed by
 * the Flutter "rideHailing" activity. The payload uses the "rideHailingDetail" action with a fixed
 * NORMAL user type. Its order id comes from the "id" query parameter, read through
 * getQueryParameter. A missing data URI starts nothing, and a disabled toggle shows the
 * invalid-deep-link error.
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

@DeepLink("robinhoodth://ridehailing/orderdetail")
@Keep
class RideHailingOrderDetailDeeplinkActivity : BaseDeeplinkActivity() {

    companion object {
        /**
         * The landing activity is told tab index 3; the next value gives its sub-tab, 1.
         */
        private const val MESSAGE_TAB_INDEX = 3
        private const val INDIVIDUAL_MESSAGE_TAB_INDEX = 1
        /**
         * This is the query parameter name whose value becomes the order id.
         */
        private const val QUERY_PARAMETER_ID = "id"
    }

    override fun isLoginNeed(): Boolean = false

    override fun isNavigateFromGuestUser(): Boolean = false

    /**
     * Only normal users navigate, and only while the RIDEHAILING toggle is on.
     */
    override fun isNavigateFromNormalUser(): Boolean = isServiceToggleOn(BannerType.RIDEHAILING)

    /**
     * The body is empty; guests get no screen from this link.
     */
    override fun processDeeplinkGuestUser(data: Intent, userId: String?) {
    }

    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkNormalUser(data: Intent, userId: String?) {
        if (isServiceToggleOn(BannerType.RIDEHAILING)) {
            intent.data?.let {
                val stack = listOf(
                    landingFacade.createIntentLandingActivity(
                        tabIndex = MESSAGE_TAB_INDEX,
                        subTabIndex = INDIVIDUAL_MESSAGE_TAB_INDEX
                    ),
                    RobinhoodFlutterActivity.createIntent(
                        context = this,
                        methodChannelId = "rideHailing",
                        methodName = "rideHailing",
                        flutterData = getFlutterData(),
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
     * The user type is always NORMAL here. A null "id" query result becomes an empty order id
     * rather than failing.
     */
    private fun getFlutterData() = BookingRequest.Builder()
        .setAction("rideHailingDetail")
        .setUserId(encryptedSharedPreferenceHelper.userId)
        .setUserType(UserMode.NORMAL.name)
        .setUserName(commonPreferencesHelper.customerProfile.firstName)
        .setIdToken(encryptedSharedPreferenceHelper.idToken)
        .setAccessToken(encryptedSharedPreferenceHelper.accessToken)
        .setOrderId(getQueryParameter(QUERY_PARAMETER_ID).orEmpty())
        .setLanguage(commonPreferencesHelper.language)
        .setEnv("prod")
        .build()
}
