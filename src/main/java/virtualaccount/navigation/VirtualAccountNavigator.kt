/*
 * Registered through AutoService so ServiceLoader can find it as an IntentProvider. It builds
 * intents for the virtual-account list and detail activities from a stored Context. init must run
 * before either create method.
 */
package virtualaccount.navigation

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import app.intent5.IntentProvider
import th.co.selrira.features.virtualaccount.activity.VirtualAccountActivity
import th.co.selrira.features.virtualaccount.activity.VirtualAccountDetailActivity

@AutoService(IntentProvider::class)
class VirtualAccountNavigator: IntentProvider, f_2 {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun createIntent(): Intent {
        return VirtualAccountActivity.createIntent(context).apply {
            // NEW_TASK allows starting the intent from a non-Activity Context. Assigning flags
            // replaces any flags the activity's createIntent set.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * refCode is passed unchanged to the detail activity's intent and gets the same NEW_TASK flag.
     */
    override fun createIntentFor(refCode: String): Intent = VirtualAccountDetailActivity.createIntent(context, refCode).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    override fun init(context: Context) {
        this.context = context
    }

}
