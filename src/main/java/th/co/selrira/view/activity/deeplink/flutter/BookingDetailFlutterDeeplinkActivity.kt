/*
 * Opens the OTA booking detail Flutter screen after the default landing screen for a signed-in
 * user. The booking is identified by query parameters of the link rather than by a path segment.
 * The screen is started only when the OTA toggle is on and the launching intent carries a data
 * URI; with the toggle off, the invalid-link error is shown instead. getFlutterData assembles the
 * BookingRequest from stored credentials, the language and the three query values.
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

@DeepLink("robinhoodth://ota/ordertracking")
@Keep
class BookingDetailFlutterDeeplinkActivity : BaseDeeplinkActivity() {
    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {
    }

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        if (isServiceToggleOn(BannerType.OTA)) {
            // If the intent has no data URI, nothing is started and no error is shown. The URI
            // itself is not used inside the block, since getFlutterData reads the query values
            // separately.
            intent.data?.let {
                startActivityWithStackBuilder(
                        listOf(
                                landingFacade.createIntentLandingActivity(),
                                RobinhoodFlutterActivity.createIntent(
                                        this,
                                        "robinhood.flutter.ota/methodChannelName",
                                        "bookingDetail",
                                        getFlutterData()))
                )
            }
        } else {
            displayErrorInValidDeepLink()
        }
    }

    override fun isLoginNeed(): Boolean {
        return true
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return false
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.OTA)
    }

    /**
     * Each missing query parameter becomes an empty string. For example, a link carrying only
     * id=42 sends orderId 42 with an empty confirmationNo and bookingType. The user type is always
     * NORMAL and env always prod.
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
    }
}
