/*
 * Opens a mart shop landing screen from a deep link id when the mart service toggle is on. The
 * incoming customerId string is parsed into a shop id. That id is passed with the user type to
 * MartShopNavigator, together with a landing screen intent from LandingFacade. If the toggle is
 * off at processing time, an invalid deep link error is shown instead.
 */
package th.co.selrira.view.activity.deeplink.martshoplanding

import android.content.Intent

import androidx.annotation.Keep

import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.c_2

import app.common.enums.BannerType
import app.common.enums.UserType
import extensions.orZero
import app.pridenor.MartShopNavigator

import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink("robinhoodth://martmerchantlanding/id/{deeplinkId}")
@Keep
class MartShopLandingDeeplinkActivity : BaseDeeplinkActivity() {

    private val landingFacade: LandingFacade by c_2.a(this, LandingFacade)
    private val martFacade: MartShopNavigator by c_2.a(this, MartShopNavigator)

    override fun isLoginNeed(): Boolean {
        return true
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return isServiceToggleOn(BannerType.MART)
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return isServiceToggleOn(BannerType.MART)
    }

    override fun processDeeplinkGuestUser(data: Intent, customerId: String?) {
        // The mart toggle is checked again here, after the navigation gates, and an off toggle
        // takes the error path instead of navigating.
        if (isServiceToggleOn(BannerType.MART)) {
            // orEmpty turns a null id into "", whose empty digit prefix makes toLong throw, which
            // yields INVALID_SHOP_ID.
            handleNavigateToMartShopLanding(getShopId(customerId.orEmpty()), UserType.GUEST.name)
        } else {
            displayErrorInValidDeepLink()
        }
    }

    override fun processDeeplinkNormalUser(data: Intent, customerId: String?) {
        if (isServiceToggleOn(BannerType.MART)) {
            handleNavigateToMartShopLanding(getShopId(customerId.orEmpty()), UserType.NORMAL.name)
        } else {
            displayErrorInValidDeepLink()
        }
    }

    // Parses the leading digits of the trimmed value; INVALID_SHOP_ID when nothing can be parsed.
    private fun getShopId(shopId: String?): Long {
        return try {
            // Example: "77/x" has its first non-digit at index 2, so "77" is parsed to 77. A
            // string of only digits keeps its full trimmed length.
            val indexDigit = shopId?.trim()?.indexOfFirst { !it.isDigit() }?.takeIf { it != -1 }
                ?: shopId?.trim()?.length.orZero()
            shopId?.trim()?.substring(
                startIndex = 0,
                endIndex = indexDigit
            )?.toLong() ?: INVALID_SHOP_ID
        } catch (ex: Exception) {
            INVALID_SHOP_ID
        }
    }

    private fun handleNavigateToMartShopLanding(shopId: Long?, userType: String) {
        // getShopId never returns null, so navigation also runs when the id is INVALID_SHOP_ID.
        shopId?.let {
            martFacade.run {
                // The landing screen intent goes into paramList alongside the shop id and the user
                // type.
                navigateToMartShopLanding(
                    userType,
                    shopId = it,
                    paramList = listOf(
                        landingFacade.createIntentLandingActivity(
                            userType = userType
                        )
                    )
                )
            }
        }
    }

    companion object {
        private const val INVALID_SHOP_ID = 0L
    }
}
