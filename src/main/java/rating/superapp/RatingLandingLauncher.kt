/*
 * Registered through AutoService as an IntentFactory, it stores a Context in init and builds the
 * RatingActivity launch Intent from it. init must run before createIntent, or reading the unset
 * lateinit context throws.
 */
package rating.superapp

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import sharing.IntentFactory
import th.co.selrira.features.rating.activity.RatingActivity

@AutoService (IntentFactory::class)
class RatingLandingLauncher : IntentFactory, f_2 {

  private lateinit var context: Context

    override fun createIntent(superAppServiceType: String, ratingLandingDisplay: Parcelable): Intent {
      return RatingActivity.createIntent(context, superAppServiceType, ratingLandingDisplay)
    }

    override fun init(context: Context) {
      this.context = context
    }
}
