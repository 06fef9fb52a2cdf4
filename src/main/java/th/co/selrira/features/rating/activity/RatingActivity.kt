/*
 * Shows the rating screen by placing a single RatingShopFragment into the layout's container.
 * onCreate inflates the view binding, sets its root layout as content and then calls showRating.
 * showRating reads the service type and landing display from the launching intent and hands them
 * to the fragment factory. createIntent writes those extras under the same private keys, so
 * callers are meant to start the activity through it.
 */
package th.co.selrira.features.rating.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import extensions.replaceFragment
import injection.activityComponent
import app.rating.databinding.ActivityRatingBinding
import ratinginjection.DaggerRatingComponent
import app.rating4.RatingLandingDisplay
import app.rating3.RatingShopFragment
import th.co.selrira.common.base.BaseActivity

class RatingActivity : BaseActivity() {

  private lateinit var binding: ActivityRatingBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRatingBinding.inflate(layoutInflater)
    setContentView(binding.rootLayout)
    // This runs on every onCreate, including when savedInstanceState is non-null.
    showRating()
  }

  private fun showRating() {
    // If there are no extras or the key is missing, the service type becomes an empty string
    // rather than null.
    val serviceType = intent.extras?.getString(SERVICE_TYPE_EXTRA) ?: ""

    // This is null when the extra is absent, and the fragment factory receives that null as is.
    val ratingLandingDisplay =
      intent.extras?.getParcelable<RatingLandingDisplay>(RATING_LANDING_DISPLAY_EXTRA)

    replaceFragment(
      RatingShopFragment.newInstance(serviceType, ratingLandingDisplay),
      binding.flContainer.id
    )
  }

  override fun inject() {
    DaggerRatingComponent.builder()
        .appComponent(activityComponent())
        .build()
        .injectRatingActivity(this)
  }

  companion object {
    private const val SERVICE_TYPE_EXTRA = "SERVICE_TYPE_EXTRA"
    private const val RATING_LANDING_DISPLAY_EXTRA = "RATING_LANDING_DISPLAY_EXTRA"
    /**
     * ratingLandingDisplay is typed as any Parcelable, but showRating reads it back as
     * RatingLandingDisplay.
     */
    fun createIntent(
      context: Context,
      superAppServiceType: String,
      ratingLandingDisplay: Parcelable?
    ): Intent {
      val intent = Intent(context, RatingActivity::class.java)
      intent.putExtra(SERVICE_TYPE_EXTRA, superAppServiceType)
      intent.putExtra(RATING_LANDING_DISPLAY_EXTRA, ratingLandingDisplay)
      return intent
    }
  }
}
