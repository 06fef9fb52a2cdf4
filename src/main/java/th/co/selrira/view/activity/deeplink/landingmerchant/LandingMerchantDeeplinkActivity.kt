/*
 * Opens a merchant landing screen from a deep link id when the food service toggle is on. For both
 * user kinds, the incoming customerId string is parsed into a numeric id. Three intents are then
 * built, for the landing screen, the cart and the merchant screen, and handed together to
 * startActivityWithStackBuilder.
 */
package th.co.selrira.view.activity.deeplink.landingmerchant

import android.content.Intent

import androidx.annotation.Keep

import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.c_2

import app.consent.model2.EntryPoint
import app.consent.model2.ScreenSource
import app.consent.model2.UserMode
import app.common.enums.BannerType
import app.common.enums.UserType
import app.components.IntentFactory as AppFacade
import app.deliverypoint.LandingDataDisplay
import extensions.orZero

import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity

@DeepLink("robinhoodth://merchantlanding/id/{deeplinkId}")
@Keep
class LandingMerchantDeeplinkActivity : BaseDeeplinkActivity() {

    private val landingFacade: LandingFacade by c_2.a(this, LandingFacade)
    private val appFacade: AppFacade by c_2.a(this, AppFacade)

    override fun isLoginNeed(): Boolean {
        return true
    }

    override fun isNavigateFromGuestUser(): Boolean {
        // Guests and normal users are gated by the same food toggle.
        return isServiceToggleOn(BannerType.FOOD)
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.FOOD)
    }

    override fun processDeeplinkGuestUser(data: Intent, customerId: String?) {
        // The customerId argument carries the text that is parsed into the merchant id.
        handleNavigateToLandingMerchant(customerId.getDeepLinkId(), UserType.GUEST.name)
    }

    override fun processDeeplinkNormalUser(data: Intent, customerId: String?) {
        handleNavigateToLandingMerchant(customerId.getDeepLinkId(), UserType.NORMAL.name)
    }

    // Parses the leading digits of the trimmed value; 0 when nothing can be parsed.
    private fun String?.getDeepLinkId(): Long {
        return try {
            // Example: " 123abc" trims to "123abc" and its first non-digit is at index 3, so "123"
            // gives 123. For "42", indexOfFirst gives -1, takeIf drops it and the trimmed length 2
            // is used, so the whole string is parsed.
            val indexDigit = this?.trim()?.indexOfFirst { !it.isDigit() }?.takeIf { it != -1 }
                ?: this?.trim()?.length.orZero()
            this?.trim()?.substring(
                startIndex = 0,
                endIndex = indexDigit
            )?.toLong() ?: 0
        } catch (ex: Exception) {
            // An empty digit prefix, as with "abc", or digits beyond Long range make toLong throw,
            // and the id becomes 0.
            0L
        }
    }

    private fun handleNavigateToLandingMerchant(id: Long?, userType: String) {
        // getDeepLinkId never returns null, so this block runs on every call, including for id 0.
        id?.let { deepLinkId ->
            val firstStack = landingFacade.createIntentLandingActivity(
                userType = userType)

            val secondStack = appFacade.createCartIntent()

            // UserMode.valueOf needs a constant with the same name as the UserType name passed in;
            // otherwise it throws IllegalArgumentException.
            val thirdStack = LandingMerchantActivity.IntentFactory.createIntent(
                context = this,
                display = LandingDataDisplay(
                    id = deepLinkId
                ),
                entryPoint = EntryPoint.OTHER,
                userMode = UserMode.valueOf(userType),
                screenSource = ScreenSource.EXTERNAL
            )

            startActivityWithStackBuilder(arrayListOf(firstStack, secondStack, thirdStack))
        }
    }
}
