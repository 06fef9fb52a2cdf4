/*
 * Opens the mart shop from a deep link, with the landing screen underneath it in the stack.
 * isLoginNeed answers true. The guest and normal navigation checks both answer with the mart
 * service toggle. Each process method checks the toggle again. When it is on, the method builds a
 * two-intent list: the landing screen first, then the mart shop deep link tagged with the user
 * type's name. When it is off, the method shows the invalid-deep-link error instead.
 */
package th.co.selrira.view.activity.deeplink.telvotra

import android.content.Intent

import androidx.annotation.Keep

import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.c_2

import app.common.enums.BannerType
import app.common.enums.UserType
import app.pridenor.MartShopNavigator

import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink("robinhoodth://telvotra")
@Keep
class MartLandingDeeplinkActivity : BaseDeeplinkActivity() {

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
        // The toggle is read again here rather than trusted from isNavigateFromGuestUser, so a
        // toggle that is off at this point still ends in the error.
        if (isServiceToggleOn(BannerType.MART)) {
            handleNavigateToLandingMerchant(UserType.GUEST.name)
        } else {
            displayErrorInValidDeepLink()
        }
    }

    override fun processDeeplinkNormalUser(data: Intent, customerId: String?) {
        if (isServiceToggleOn(BannerType.MART)) {
            handleNavigateToLandingMerchant(UserType.NORMAL.name)
        } else {
            displayErrorInValidDeepLink()
        }
    }

    /**
     * userType is the enum constant's name, for example "GUEST" for UserType.GUEST.
     */
    private fun handleNavigateToLandingMerchant(userType: String) {
        val firstStack = landingFacade.createIntentLandingActivity()

        val martLink = martFacade.createIntentMartShopDeeplink(userType)

        // The landing intent comes first in the list and the mart link second.
        startActivityWithStackBuilder(arrayListOf(firstStack, martLink))
    }
}
