/*
 * Opens the Express landing Flutter screen for both guest and signed-in users. Each path passes
 * its UserMode name, so the landing screen and the Flutter request carry the same user type.
 * navigateExpressLanding starts the two-screen stack only when the Express toggle is on and the
 * intent carries a data URI. When the toggle is off it shows the invalid-link error. Both
 * navigation checks also follow the Express toggle.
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

@DeepLink("robinhoodth://expresslanding")
@Keep
class ExpressLandingDeeplinkActivity : BaseDeeplinkActivity() {
    private val landingFacade by lazyComponent(LandingFacade)

    override fun isLoginNeed(): Boolean {
        return true

    }

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {
        navigateExpressLanding(UserMode.GUEST.name)
    }

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        navigateExpressLanding(UserMode.NORMAL.name)
    }

    /**
     * userMode is the name of a UserMode value, for example GUEST for the guest path. It is given
     * both to the landing intent and to getFlutterData.
     */
    private fun navigateExpressLanding(userMode: String) {
        if (isServiceToggleOn(BannerType.EXPRESS)) {
            intent.data?.let {
                startActivityWithStackBuilder(
                        listOf(
                                landingFacade.createIntentLandingActivity(userType = userMode),
                                RobinhoodFlutterActivity.createIntent(
                                        this,
                                        "express",
                                        "express",
                                        getFlutterData(
                                            userMode
                                        )))
                )
            }
        } else {
            displayErrorInValidDeepLink()
        }
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return isServiceToggleOn(BannerType.EXPRESS)
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.EXPRESS)
    }

    /**
     * The action is fixed to landing. Besides the user id, tokens and language, the request
     * includes the first name from the stored customer profile. env is always prod.
     */
    private fun getFlutterData(userType :String): BookingRequest {
        return BookingRequest.Builder()
                .setAction("landing")
                .setUserId(encryptedSharedPreferenceHelper.getUserId())
                .setUserType(userType)
                .setUserName(commonPreferencesHelper.customerProfile.firstName)
                .setIdToken(encryptedSharedPreferenceHelper.getIdToken())
                .setAccessToken(encryptedSharedPreferenceHelper.getAccessToken())
                .setLanguage(commonPreferencesHelper.language)
                .setEnv("prod")
                .build()
    }
}
