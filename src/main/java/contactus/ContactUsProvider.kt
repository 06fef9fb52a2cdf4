/*
 * Registered through AutoService as a ComponentContract implementation that ServiceLoader can
 * find. It serves the contact-us screen either as an intent or as one AccountFragment, which is
 * created with the provider and shared by createFragment and reset. Because context is lateinit,
 * init must run before createIntent.
 */
package contactus

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import app.inject.profile.AccountFragment
import loader.ComponentContract
import th.co.selrira.features.profile.activity.ContactUsActivity

@AutoService(ComponentContract::class)
class ContactUsProvider : ComponentContract, f_2 {

    private lateinit var context: Context
    private var fragment: AccountFragment = AccountFragment.newInstance()

    override fun createIntent(): Intent {
        val intent = ContactUsActivity.createIntent(context)
        // Starting an activity from a non-activity context requires the new-task flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    override fun reset() {
        fragment.showRecyclerView()
    }

    override fun createFragment(): Fragment {
        return fragment
    }

    override fun init(context: Context) {
        this.context = context
    }
}
