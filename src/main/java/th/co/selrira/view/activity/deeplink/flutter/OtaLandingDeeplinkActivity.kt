/*
 * Opens an OTA product screen in Flutter from an otalanding deep link. It passes a flat
 * OtaPropertyData record built from stored credentials and many optional query parameters. The
 * guest and normal hooks both call navigateOtaProperty with their UserType name. That method
 * rechecks the OTA service toggle, then starts the landing intent followed by the Flutter
 * "otaProperty" intent, or shows the invalid deep link error when the toggle is off. Every
 * query-derived field falls back to an empty string.
 */
package th.co.selrira.view.activity.deeplink.flutter

import android.content.Intent
import androidx.annotation.Keep
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import app.common.enums.BannerType
import app.common.enums.UserType
import app.ota.OtaPropertyData
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity

@Keep
@DeepLink("robinhoodth://otalanding")
class OtaLandingDeeplinkActivity : BaseDeeplinkActivity() {

    /**
     * Builds the landing intent that comes first in the started list; it is resolved through
     * lazyComponent on first access.
     */
    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkGuestUser(data: Intent, messageId: String?) {
        navigateOtaProperty(UserType.GUEST.name)
    }

    override fun processDeeplinkNormalUser(data: Intent, messageId: String?) {
        navigateOtaProperty(UserType.NORMAL.name)
    }

    /**
     * Guests proceed without login, and their type travels as UserType.GUEST.
     */
    override fun isLoginNeed(): Boolean {
        return false
    }

    /**
     * This is the same toggle that navigateOtaProperty checks again before starting anything.
     */
    override fun isNavigateFromGuestUser(): Boolean {
        return isServiceToggleOn(BannerType.OTA)
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.OTA)
    }

    private fun navigateOtaProperty(userType: String) {
        // The toggle is read again here, so if it turns off after the navigation check, this call
        // takes the error path rather than opening the Flutter screen.
        if (isServiceToggleOn(BannerType.OTA)) {
            startActivityWithStackBuilder(
                listIntent = listOf(
                    landingFacade.createIntentLandingActivity(
                        userType = userType,
                    ),
                    RobinhoodFlutterActivity.createIntent(
                        context = this,
                        methodChannelId = "robinhood.flutter.ota/methodChannelName",
                        methodName = "otaProperty",
                        flutterData = getOtaPropertyData(userType),
                    ),
                ),
            )
        } else {
            displayErrorInValidDeepLink()
        }
    }

    /**
     * userType is nullable here although callers pass enum names, and null becomes "". Each query
     * value is copied into its matching field, with missing ones set to "": for
     * ?serviceName=abc&id=42&cityId=7, serviceName is "abc", productId "42" and cityId "7", while
     * pickupLocation through arrivalDate stay "". The id key fills productId here, not a hotel id.
     */
    private fun getOtaPropertyData(userType: String?): OtaPropertyData {
        return OtaPropertyData().apply {
            userId = encryptedSharedPreferenceHelper.getUserId()
            this.userType = userType ?: ""
            language = commonPreferencesHelper.language
            env = "prod"
            accessToken = encryptedSharedPreferenceHelper.getAccessToken()
            idToken = encryptedSharedPreferenceHelper.getIdToken()
            serviceName = getQueryParameter(QUERY_PARAMETER_SERVICE_NAME) ?: ""
            productId = getQueryParameter(QUERY_PARAMETER_ID) ?: ""
            cityId = getQueryParameter(QUERY_PARAMETER_CITY_ID) ?: ""
            countryId = getQueryParameter(QUERY_PARAMETER_COUNTRY_ID) ?: ""
            pickupLocation = getQueryParameter(QUERY_PARAMETER_PICK_UP_LOCATION) ?: ""
            returnLocation = getQueryParameter(QUERY_PARAMETER_RETURN_LOCATION) ?: ""
            pickupCounter = getQueryParameter(QUERY_PARAMETER_PICK_UP_COUNTER) ?: ""
            returnCounter = getQueryParameter(QUERY_PARAMETER_RETURN_COUNTER) ?: ""
            originAirportName = getQueryParameter(QUERY_PARAMETER_AIRPORT_NAME) ?: ""
            originAirportCode = getQueryParameter(QUERY_PARAMETER_AIRPORT_CODE) ?: ""
            originCityName = getQueryParameter(QUERY_PARAMETER_CITY_NAME) ?: ""
            originCityCode = getQueryParameter(QUERY_PARAMETER_CITY_CODE) ?: ""
            destAirportName = getQueryParameter(QUERY_PARAMETER_DESC_AIRPORT_NAME) ?: ""
            destAirportCode = getQueryParameter(QUERY_PARAMETER_DESC_AIRPORT_CODE) ?: ""
            destCityName = getQueryParameter(QUERY_PARAMETER_DESC_CITY_NAME) ?: ""
            destCityCode = getQueryParameter(QUERY_PARAMETER_DESC_CITY_CODE) ?: ""
            tripType = getQueryParameter(QUERY_PARAMETER_TRIP_TYPE) ?: ""
            classType = getQueryParameter(QUERY_PARAMETER_CLASS_TYPE) ?: ""
            departureDate = getQueryParameter(QUERY_PARAMETER_DEPARTURE_DATE) ?: ""
            arrivalDate = getQueryParameter(QUERY_PARAMETER_ARRIVAL_DATE) ?: ""
        }
    }

    /**
     * Query keys read by getOtaPropertyData. Constant names do not always echo their key:
     * AIRPORT_NAME reads "originAirportName" and DESC_AIRPORT_NAME reads "destAirportName", so
     * check the string value when adding a parameter.
     */
    companion object {
        private const val QUERY_PARAMETER_ID = "id"
        private const val QUERY_PARAMETER_CITY_ID = "cityId"
        private const val QUERY_PARAMETER_COUNTRY_ID = "countryId"
        private const val QUERY_PARAMETER_SERVICE_NAME = "serviceName"
        private const val QUERY_PARAMETER_PICK_UP_LOCATION = "pickupLocation"
        private const val QUERY_PARAMETER_RETURN_LOCATION = "returnLocation"
        private const val QUERY_PARAMETER_PICK_UP_COUNTER = "pickupCounter"
        private const val QUERY_PARAMETER_RETURN_COUNTER = "returnCounter"
        private const val QUERY_PARAMETER_AIRPORT_NAME = "originAirportName"
        private const val QUERY_PARAMETER_AIRPORT_CODE = "originAirportCode"
        private const val QUERY_PARAMETER_CITY_NAME = "originCityName"
        private const val QUERY_PARAMETER_CITY_CODE = "originCityCode"
        private const val QUERY_PARAMETER_DESC_AIRPORT_NAME = "destAirportName"
        private const val QUERY_PARAMETER_DESC_AIRPORT_CODE = "destAirportCode"
        private const val QUERY_PARAMETER_DESC_CITY_NAME = "destCityName"
        private const val QUERY_PARAMETER_DESC_CITY_CODE = "destCityCode"
        private const val QUERY_PARAMETER_TRIP_TYPE = "tripType"
        private const val QUERY_PARAMETER_CLASS_TYPE = "classType"
        private const val QUERY_PARAMETER_DEPARTURE_DATE = "departureDate"
        private const val QUERY_PARAMETER_ARRIVAL_DATE = "arrivalDate"
    }
}
