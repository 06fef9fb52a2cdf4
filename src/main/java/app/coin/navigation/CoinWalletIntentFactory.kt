/*
 * Builds the intents that open the coin wallet screens, and is registered as an
 * ActivityIntentProvider through AutoService. An id or a Parcelable leads to the transaction
 * detail screen, and the default intent leads to the wallet screen. init must run before any
 * create method, because reading the lateinit context earlier throws
 * UninitializedPropertyAccessException.
 */
package app.coin.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.google.auto.service.AutoService
import app.intent6.ActivityIntentProvider
import com.linecorp.lich.component.f_2
import th.co.selrira.features.coin.activity.MyCoinWalletActivity
import th.co.selrira.features.coin.activity.MyCoinWalletTransactionDetailActivity

@AutoService(ActivityIntentProvider::class)
class CoinWalletIntentFactory : ActivityIntentProvider, f_2 {

    private lateinit var context: Context

    override fun createIntentFromId(id: String?): Intent {
        return MyCoinWalletTransactionDetailActivity.createIdIntent(context, id).apply {
            // Assigning flags replaces whatever flags createIdIntent set instead of adding to
            // them, and NEW_TASK lets a non-Activity context start the intent.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createIntentFromParcel(parcelable: Parcelable?): Intent {
        return MyCoinWalletTransactionDetailActivity.createIntent(context, parcelable)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }

    override fun createDefaultIntent(): Intent {
        return MyCoinWalletActivity.createIntent(context).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }

    override fun init(context: Context) {
        this.context = context
    }
}
