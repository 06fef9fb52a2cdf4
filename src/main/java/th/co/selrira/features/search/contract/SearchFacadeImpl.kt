/*
 * Builds the intent that opens the main search screen in a given user mode, using the context
 * stored by init.
 */
package th.co.selrira.features.search.contract

import android.content.Context
import android.content.Intent
import app.intent3.ActivityIntentFactory
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import app.consent.model2.UserMode
import th.co.selrira.features.search.activity.MainSearchActivity

/**
 * The search facade the landing screen opens search through; value is a UserMode constant name.
 */
@AutoService(ActivityIntentFactory::class)
class SearchFacadeImpl : ActivityIntentFactory, f_2 {

    private lateinit var context: Context

    /**
     * init must run first, or context is uninitialized; value must name a UserMode constant
     * exactly, or valueOf throws.
     */
    override fun createIntent(value: String): Intent =
        MainSearchActivity.createIntent(context, UserMode.valueOf(value)).apply {
            // Assigning flags replaces any set by createIntent.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

    override fun init(context: Context) {
        this.context = context
    }
}
