/*
 * Hosts the promotion-code screen, whose content comes from a navigation host fragment in the
 * inflated layout. onCreate inflates the view binding, sets it as content and paints the status
 * bar white. Up navigation goes first to that host's nav controller and only falls back to the
 * base activity when the controller cannot go back. The companion's createIntent is the entry
 * point, packing the three extras the screen reads.
 */
package th.co.selrira.features.promotions.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import injection.activityComponent
import app.promotion.injection.DaggerPromotionCodeComponent
import app.promotions.databinding.ActivityPromotionCodeListBinding
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.R
import th.`in`.robinhood.promotions.R as PromotionsR

class PromotionCodeActivity : BaseActivity() {

  private lateinit var binding: ActivityPromotionCodeListBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPromotionCodeListBinding.inflate(layoutInflater)
    setContentView(binding.root)
    applyWhiteStatusBar()
  }

  override fun onSupportNavigateUp(): Boolean {
    val controller = findNavController(PromotionsR.id.nav_host_fragment_activity_promotion_code)
    // navigateUp returns false at the graph's start destination, so only then does the base
    // activity's up handling run.
    return controller.navigateUp() || super.onSupportNavigateUp()
  }

  private fun applyWhiteStatusBar() {
    setStatusBarColor(R.color.white)
  }

  /**
   * The Dagger component is built on top of the app-level component from activityComponent(), and
   * injectActivity fills this activity's injected members.
   */
  override fun inject() {
    DaggerPromotionCodeComponent.builder()
        .appComponent(activityComponent())
        .build()
        .injectActivity(this)
  }

  companion object {
    fun createIntent(
      context: Context,
      applicationKey: String,
      serviceCoinAvailableKey: Boolean,
      merchantIdKey: String?,
    ): Intent {
      val intent = Intent(context, PromotionCodeActivity::class.java)

      // These key strings are the same ones the Args classes look up in fromBundle; merchantIdKey
      // is stored even when null.
      intent.putExtra("applicationKey", applicationKey)
      intent.putExtra("merchantIdKey", merchantIdKey)
      intent.putExtra("serviceCoinAvailableKey", serviceCoinAvailableKey)

      return intent
    }
  }
}
