/*
 * Opens the hotel property screen in Flutter from a hotellanding deep link, for guests and
 * signed-in users. Both processing hooks call navigateHotelLanding with the user type's enum name.
 * That method checks the HOTEL service toggle. When the toggle is on, it hands
 * startActivityWithStackBuilder the landing intent, followed by a Flutter intent whose payload
 * comes from getFlutterData. When the toggle is off, it shows the invalid deep link error instead.
 */
package th.co.selrira.view.activity.deeplink.flutter

import android.content.Intent
import androidx.annotation.Keep
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import app.common.enums.BannerType
import app.common.enums.UserType
import app.environment.BookingRequest
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity

@Keep
@DeepLink("robinhoodth://hotellanding")
class HotelLandingDeeplinkActivity : BaseDeeplinkActivity() {

    /**
     * Builds the landing intent; it is resolved through the lazyComponent delegate on first
     * access.
     */
    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkGuestUser(data: Intent, messageId: String?) {
        navigateHotelLanding(UserType.GUEST.name)
    }

    override fun processDeeplinkNormalUser(data: Intent, messageId: String?) {
        navigateHotelLanding(UserType.NORMAL.name)
    }

    /**
     * No login is demanded here, so guests go through with UserType.GUEST.
     */
    override fun isLoginNeed(): Boolean {
        return false
    }

    /**
     * Both user kinds may navigate only while the HOTEL toggle is on, and navigateHotelLanding
     * repeats the same check.
     */
    override fun isNavigateFromGuestUser(): Boolean {
        return isServiceToggleOn(BannerType.HOTEL)
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.HOTEL)
    }

    private fun navigateHotelLanding(userType: String) {
        if (isServiceToggleOn(BannerType.HOTEL)) {
            // The landing intent is listed before the Flutter intent, so both screens are started
            // together from one list.
            startActivityWithStackBuilder(
                listIntent = listOf(
                    landingFacade.createIntentLandingActivity(
                        userType = userType,
                    ),
                    RobinhoodFlutterActivity.createIntent(
                        context = this,
                        methodChannelId = "robinhood.flutter.ota/methodChannelName",
                        methodName = "hotelProperty",
                        flutterData = getFlutterData(userType),
                    ),
                ),
            )
        } else {
            displayErrorInValidDeepLink()
        }
    }

    /**
     * Query parameters missing from the link become empty strings: for ?id=123, hotelId is "123"
     * while cityId and countryId are "". The function is always OTA_DEEPLINK and env is always
     * "prod".
     */
    private fun getFlutterData(userType: String): BookingRequest {
        val bookingRequest = BookingRequest.Builder()
            .setUserId(encryptedSharedPreferenceHelper.getUserId())
            .setUserType(userType)
            .setLanguage(commonPreferencesHelper.language)
            .setEnv("prod")
            .setAccessToken(encryptedSharedPreferenceHelper.getAccessToken())
            .setIdToken(encryptedSharedPreferenceHelper.getIdToken())
            .setHotelId(getQueryParameter(QUERY_PARAMETER_ID) ?: "")
            .setCityId(getQueryParameter(QUERY_PARAMETER_CITY_ID) ?: "")
            .setCountryId(getQueryParameter(QUERY_PARAMETER_COUNTRY_ID) ?: "")
            .setFunction(OTA_DEEPLINK)
            .build()
        return bookingRequest
    }

    companion object {
        private const val QUERY_PARAMETER_ID = "id"
        private const val QUERY_PARAMETER_CITY_ID = "cityId"
        private const val QUERY_PARAMETER_COUNTRY_ID = "countryId"
        private const val OTA_DEEPLINK = "ota_deeplink"
    }
}
