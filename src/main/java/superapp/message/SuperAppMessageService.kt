/*
 * Gives callers the message feature's intent and its tab fragment through the FeatureNavigator
 * interface. AutoService lists this class as a provider. init must run before createIntent so that
 * the context is set.
 */
package superapp.message

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.navigation2.FeatureNavigator
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import th.co.selrira.features.message.activity.MessageActivity
import app.message.MessageTabsFragment

@AutoService(FeatureNavigator::class)
class SuperAppMessageService : FeatureNavigator, f_2 {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    override fun createIntent(isFromFab: Boolean, superAppServiceType: String): Intent {
        return MessageActivity.createIntent(context, isFromFab, superAppServiceType)
    }

    override fun createFragment(tabIndex: Int, superAppServiceType: String): Fragment {
        return MessageTabsFragment.newInstance(tabIndex = tabIndex, superAppServiceType = superAppServiceType)
    }

    override fun init(context: Context) {
        this.context = context
    }

}
