/*
 * Opens the Express order detail Flutter screen for a signed-in user when the Express toggle is
 * on. The screen is stacked after the landing screen opened at MESSAGE_TAB_INDEX and
 * INDIVIDUAL_MESSAGE_TAB_INDEX. The order comes from the id query parameter, which getFlutterData
 * reads alongside the stored user id, name, tokens and language. With the toggle off the
 * invalid-link error is shown, and without a data URI on the intent nothing is started. Guest
 * users get no screen here.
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

@DeepLink("robinhoodth://express/orderdetail")
@Keep
class ExpressOrderDetailDeeplinkActivity : BaseDeeplinkActivity() {
    private val landingFacade by lazyComponent(LandingFacade)


    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {
    }

    /**
     * This uses the same channel and method names, express, as the Express landing link. The two
     * requests differ only in the action, the fixed NORMAL user type and the order id added here.
     */
    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        if (isServiceToggleOn(BannerType.EXPRESS)) {
            intent.data?.let {
                startActivityWithStackBuilder(
                        listOf(
                                landingFacade.createIntentLandingActivity(tabIndex = MESSAGE_TAB_INDEX, subTabIndex = INDIVIDUAL_MESSAGE_TAB_INDEX),
                                RobinhoodFlutterActivity.createIntent(
                                        this,
                                        "express",
                                        "express",
                                        getFlutterData()))
                )
            }
        } else {
            displayErrorInValidDeepLink()
        }
    }

    override fun isLoginNeed(): Boolean {
        return false
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return false
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.EXPRESS)
    }

    /**
     * A link without an id sends an empty order id. For example, a query of id=7 gives orderId 7,
     * while the bare path gives an empty string. The user type is always NORMAL.
     */
    private fun getFlutterData(): BookingRequest {
        return BookingRequest.Builder()
                .setAction("expressDetail")
                .setUserId(encryptedSharedPreferenceHelper.getUserId())
                .setUserType(UserMode.NORMAL.name)
                .setUserName(commonPreferencesHelper.customerProfile.firstName)
                .setIdToken(encryptedSharedPreferenceHelper.getIdToken())
                .setAccessToken(encryptedSharedPreferenceHelper.getAccessToken())
                .setOrderId(getQueryParameter(QUERY_PARAMETER_ID) ?: "")
                .setLanguage(commonPreferencesHelper.language)
                .setEnv("prod")
                .build()
    }

    companion object {
        private const val QUERY_PARAMETER_ID = "id"
        private const val INDIVIDUAL_MESSAGE_TAB_INDEX = 1
        private const val MESSAGE_TAB_INDEX = 3
    }
}
