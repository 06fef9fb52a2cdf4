/*
 * Opens the OTA landing notification screen in Flutter from a landingNotification deep link. The
 * guest and normal hooks run the same steps and differ only in the UserMode name they pass on.
 * When the OTA service toggle is on, they start the landing intent followed by a Flutter intent on
 * the OTA method channel; otherwise they show the invalid deep link error. The Flutter payload
 * carries stored credentials, the customer's first name and the app language.
 */
package th.co.selrira.view.activity.deeplink.flutter

import android.content.Intent
import androidx.annotation.Keep
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import app.consent.model2.UserMode
import app.common.enums.BannerType
import app.environment.BookingRequest
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity

@DeepLink("robinhoodth://ota/landingNotification/{id}")
@Keep
class LandingNotificationFlutterDeeplinkActivity : BaseDeeplinkActivity() {

    /**
     * Supplies the landing intent, which here is built without a user type argument, unlike the
     * other landing deep links shown.
     */
    private val landingFacade by lazyComponent(LandingFacade)

    /**
     * A change to this branch likely belongs in processDeeplinkNormalUser too, since the two
     * differ only in UserMode.GUEST versus UserMode.NORMAL.
     */
    override fun processDeeplinkGuestUser(data: Intent, messageId: String?) {
        if (isServiceToggleOn(BannerType.OTA)) {
            startActivityWithStackBuilder(
                listIntent = listOf(
                    landingFacade.createIntentLandingActivity(),
                    RobinhoodFlutterActivity.createIntent(
                        context = this,
                        methodChannelId = "robinhood.flutter.ota/methodChannelName",
                        methodName = "otaLandingNoti",
                        flutterData = getFlutterData(UserMode.GUEST.name),
                    ),
                ),
            )
        } else {
            displayErrorInValidDeepLink()
        }
    }

    override fun processDeeplinkNormalUser(data: Intent, messageId: String?) {
        if (isServiceToggleOn(BannerType.OTA)) {
            startActivityWithStackBuilder(
                listIntent = listOf(
                    landingFacade.createIntentLandingActivity(),
                    RobinhoodFlutterActivity.createIntent(
                        context = this,
                        methodChannelId = "robinhood.flutter.ota/methodChannelName",
                        methodName = "otaLandingNoti",
                        flutterData = getFlutterData(UserMode.NORMAL.name),
                    ),
                ),
            )
        } else {
            displayErrorInValidDeepLink()
        }
    }

    /**
     * Returns true, where the other deep link activities shown return false.
     */
    override fun isLoginNeed(): Boolean {
        return true
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return isServiceToggleOn(BannerType.OTA)
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.OTA)
    }

    /**
     * Reads no query parameters. The payload holds only the user id, the first name from
     * preferencesHelper, the language, a fixed "prod" env and the stored access and id tokens.
     */
    private fun getFlutterData(userType: String): BookingRequest {
        val bookingRequest = BookingRequest.Builder()
            .setUserId(encryptedSharedPreferenceHelper.getUserId())
            .setUserType(userType)
            .setUserName(preferencesHelper.customerProfile.firstName)
            .setLanguage(commonPreferencesHelper.language)
            .setEnv("prod")
            .setAccessToken(encryptedSharedPreferenceHelper.getAccessToken())
            .setIdToken(encryptedSharedPreferenceHelper.getIdToken())
            .build()
        return bookingRequest
    }
}
