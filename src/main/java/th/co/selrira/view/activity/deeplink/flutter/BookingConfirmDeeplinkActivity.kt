/*
 * Opens the OTA booking confirmation Flutter screen for the order id in the link path, stacked
 * after the default landing screen, when the OTA toggle is on. When the toggle is off it shows the
 * invalid-link error instead. The Flutter screen receives a BookingRequest carrying the language,
 * the environment, the stored access and id tokens and the order id. Guest users get no screen
 * here.
 */
package th.co.selrira.view.activity.deeplink.flutter

import android.content.Intent

import androidx.annotation.Keep

import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent

import app.common.enums.BannerType
import app.environment.BookingRequest

import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity

@DeepLink("robinhoodth://payment/paywise/ota/{id}")
@Keep
class BookingConfirmDeeplinkActivity : BaseDeeplinkActivity() {
    private val landingFacade by lazyComponent(LandingFacade)

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {}

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        if (isServiceToggleOn(BannerType.OTA)) {
            startActivityWithStackBuilder(
                listOf(
                    landingFacade.createIntentLandingActivity(),
                    RobinhoodFlutterActivity.createIntent(
                            this,
                            "robinhood.flutter.ota/methodChannelName",
                            "bookingConfirm",
                            getFlutterData(deeplinkId.orEmpty()))))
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

    private fun getFlutterData(id: String): BookingRequest {
        // The order id comes from the path segment deeplinkId. orEmpty turns a missing id into an
        // empty string before this call, so setOrderId never receives null from here. The env
        // value is always prod.
        return BookingRequest.Builder().setLanguage(commonPreferencesHelper.language).setEnv("prod").setAccessToken(encryptedSharedPreferenceHelper.getAccessToken()).setIdToken(encryptedSharedPreferenceHelper.getIdToken()).setOrderId(id).build()
    }

}
