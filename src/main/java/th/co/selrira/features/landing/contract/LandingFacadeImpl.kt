/*
 * Implements the LandingFacade contract, registered for ServiceLoader discovery through
 * AutoService, and returns the landing activity intent or a new landing fragment. Call init before
 * createIntentLandingActivity, because that method reads the lateinit context.
 */
package th.co.selrira.features.landing.contract

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import app.common.enums.UserType
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.features.landing.fragment.MainLandingFragment

@AutoService(LandingFacade::class)
class LandingFacadeImpl : LandingFacade, f_2 {

    private lateinit var context: Context

    /**
     * A null email falls back to NORMAL. Any other value must equal a UserType constant name
     * exactly, or valueOf throws IllegalArgumentException.
     */
    override fun createIntentLandingActivity(accountType: Boolean, isFullRegistration: Boolean, email: String?, page: Int, uiSource: Int): Intent = MainLandingActivity.createIntent(context, accountType, isFullRegistration, UserType.valueOf(email
            ?: UserType.NORMAL.name), page,
            uiSource)

    override fun newInstanceLandingFragment(): Fragment = MainLandingFragment.newInstance()

    override fun init(context: Context) {
        this.context = context
    }

}
