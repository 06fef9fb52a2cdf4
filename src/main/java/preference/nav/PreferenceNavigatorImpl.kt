/*
 * Builds launch intents for the food and mart preference screens. @AutoService registers the class
 * as an IntentProvider, so ServiceLoader can find it at run time. init has to run before either
 * create method, because both of them read the lateinit context.
 */
package preference.nav

import android.content.Context
import android.content.Intent
import app.intent.IntentProvider
import com.google.auto.service.AutoService
import com.linecorp.lich.component.ServiceLoaderComponent
import th.co.selrira.features.preference.FoodPreferenceActivity
import th.co.selrira.features.preference.MartPreferenceActivity

@AutoService(IntentProvider::class)
class PreferenceNavigatorImpl : IntentProvider, ServiceLoaderComponent {
    override fun createHomeIntent(item: Boolean): Intent = FoodPreferenceActivity.newIntent(context, item).apply {
        // Assigning flags replaces any flags that newIntent set. NEW_TASK allows the intent to
        // start from a context that is not an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    override fun createDeepLinkIntent(userMode: String): Intent = MartPreferenceActivity.createIntent(context, userMode).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    override fun init(context: Context) {
        this.context = context
    }
}
