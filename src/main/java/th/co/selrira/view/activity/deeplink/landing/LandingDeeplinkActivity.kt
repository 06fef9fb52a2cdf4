/*
 * Handles the landing deep link by sending guest and normal users alike to the landing screen. The
 * screen is built through LandingFacade with the user type name and becomes the root of a fresh
 * task.
 */
package th.co.selrira.view.activity.deeplink.landing

import android.content.Intent

import androidx.annotation.Keep

import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.c_2

import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

import app.common.enums.UserType

@DeepLink("robinhoodth://landing")
@Keep
class LandingDeeplinkActivity : BaseDeeplinkActivity() {

    private val landingFacade: LandingFacade by c_2.a(this, LandingFacade)

    /**
     * All three gates return true, so this link asks for login and accepts both user kinds, with
     * no service toggle involved.
     */
    override fun isLoginNeed(): Boolean {
        return true
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return true
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return true
    }

    override fun processDeeplinkGuestUser(data: Intent, customerId: String?) {
        handleNavigateToLanding(UserType.GUEST.name)
    }

    override fun processDeeplinkNormalUser(data: Intent, customerId: String?) {
        handleNavigateToLanding(UserType.NORMAL.name)
    }

    private fun handleNavigateToLanding(userType: String) {
        val intent = landingFacade.createIntentLandingActivity(
            userType = userType)
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the landing screen
        // becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
