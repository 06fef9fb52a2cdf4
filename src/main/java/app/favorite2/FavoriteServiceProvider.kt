/*
 * Supplies the favorites screen, as an Intent or a Fragment, behind the AddressFeature interface;
 * AutoService generates the ServiceLoader registration for it.
 */
package app.favorite2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.favorite.ui.FavoriteFragment
import app.feature4.AddressFeature
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import th.co.selrira.features.favorite.activity.FavoriteActivity

@AutoService(AddressFeature::class)
class FavoriteServiceProvider : AddressFeature, f_2 {

    /**
     * Set only by init and read by createIntent, so calling createIntent before init throws
     * UninitializedPropertyAccessException; createFragment never touches it.
     */
    private lateinit var context: Context

    override fun createIntent(isLoggedIn: Boolean, serviceType: String): Intent {
        return FavoriteActivity.createIntent(context, isLoggedIn, serviceType)
    }

    override fun createFragment(): Fragment {
        return FavoriteFragment.newInstance()
    }

    override fun init(context: Context) {
        this.context = context
    }
}
