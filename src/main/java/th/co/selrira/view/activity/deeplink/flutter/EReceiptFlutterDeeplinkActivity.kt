/*
 * Opens the OTA e-receipt Flutter screen for a signed-in user when the OTA toggle is on, and shows
 * the invalid-link error when it is off. The screen is stacked after the landing screen opened at
 * MESSAGE_TAB_INDEX with sub tab INDIVIDUAL_MESSAGE_TAB_INDEX. The receipt is identified by the
 * id, confirmationNo and bookingType query parameters, which getFlutterData reads together with
 * the stored user id, tokens and language. No data URI check is made before starting.
 */
package th.co.selrira.view.activity.deeplink.flutter

import android.content.Intent

import androidx.annotation.Keep

import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent

import app.common.enums.BannerType
import app.consent.model2.UserMode
import app.environment.BookingRequest

import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity

@DeepLink("robinhoodth://ota/ereceipt")
@Keep
class EReceiptFlutterDeeplinkActivity : BaseDeeplinkActivity() {
    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {}

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        if (isServiceToggleOn(BannerType.OTA)) {

            startActivityWithStackBuilder(
                    listOf(
                            landingFacade.createIntentLandingActivity(tabIndex = MESSAGE_TAB_INDEX, subTabIndex = INDIVIDUAL_MESSAGE_TAB_INDEX),
                            RobinhoodFlutterActivity.createIntent(
                                    this,
                                    "robinhood.flutter.ota/methodChannelName",
                                    "eReceipt",
                                    getFlutterData()))
            )
        } else {
            displayErrorInValidDeepLink()
        }
    }

    /**
     * Unlike the two booking links, this returns false, so the link is reported to the base class
     * as not needing a login.
     */
    override fun isLoginNeed(): Boolean {
        return false
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return false
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.OTA)
    }

    /**
     * Query values missing from the link are sent as empty strings. The user type is fixed to
     * NORMAL because only the normal-user path builds this request.
     */
    private fun getFlutterData(): BookingRequest {
        return BookingRequest.Builder()
                .setUserId(encryptedSharedPreferenceHelper.getUserId())
                .setUserType(UserMode.NORMAL.name)
                .setLanguage(commonPreferencesHelper.language)
                .setEnv("prod")
                .setAccessToken(encryptedSharedPreferenceHelper.getAccessToken())
                .setIdToken(encryptedSharedPreferenceHelper.getIdToken())
                .setOrderId(getQueryParameter(QUERY_PARAMETER_ID) ?: "")
                .setConfirmationNo(getQueryParameter(QUERY_PARAMETER_CONFIRMATION_NO) ?: "")
                .setBookingType(getQueryParameter(QUERY_PARAMETER_BOOKING_TYPE) ?: "")
                .build()
    }

    companion object {
        private const val QUERY_PARAMETER_ID = "id"
        private const val QUERY_PARAMETER_CONFIRMATION_NO = "confirmationNo"
        private const val QUERY_PARAMETER_BOOKING_TYPE = "bookingType"
        /**
         * These tab and sub tab positions are passed to createIntentLandingActivity, so the
         * landing screen below the receipt opens on that tab.
         */
        private const val INDIVIDUAL_MESSAGE_TAB_INDEX = 1
        private const val MESSAGE_TAB_INDEX = 3
    }
}
