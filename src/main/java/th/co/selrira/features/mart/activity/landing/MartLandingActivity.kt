package th.co.selrira.features.mart.activity.landing

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.mart.binding.ActivityMartLandingBinding
import app.providers.core.MartComponentImpl
import commondi.activityComponent
import th.co.selrira.common.base.LocationActivity
import th.co.selrira.common.utilities.CustomNavHostFragment
import th.`in`.robinhood.mart.R

/**
 * The mart's host screen: the mart landing ("GO_TO_MART_LANDING") or a shop's landing
 * ("GO_TO_SHOP_LANDING" with the shop's id), the destinations of the mart navigation graph.
 */
class MartLandingActivity : LocationActivity() {

    companion object IntentFactory {
        private const val USER_MODE = "USER_MODE"
        private const val ACTION = "ACTION"
        private const val MERCHANT_ID = "MERCHANT_ID"
        private const val IS_FRAGMENT_ONLY = "IS_FRAGMENT_ONLY"

        @JvmStatic
        fun createIntent(
            context: Context,
            userMode: String?,
            action: String,
            merchantId: Long = 0L,
            isFragmentOnly: Boolean = false,
            itemId: Long = 0L,
            cartId: Long = 0L
        ): Intent = Intent(context, MartLandingActivity::class.java)
            .putExtra(USER_MODE, userMode)
            .putExtra(ACTION, action)
            .putExtra(MERCHANT_ID, merchantId)
            .putExtra(IS_FRAGMENT_ONLY, isFragmentOnly)
            .putExtra("ITEM_ID", itemId)
            .putExtra("CART_ID", cartId)
    }

    /** Opens a shop's landing by its id; answers the result code and data the shop screen sets. */
    class ShopResultContract : ActivityResultContract<Long, Pair<Int, Intent?>>() {
        override fun createIntent(context: Context, input: Long): Intent =
            IntentFactory.createIntent(context, null, "GO_TO_SHOP_LANDING", input, isFragmentOnly = true)

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> = resultCode to intent
    }

    override fun inject() {
        MartComponentImpl.builder()
            .activityComponent(activityComponent())
            .build()
            .injectMartLanding(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMartLandingBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) setupNavigation()
    }

    private fun setupNavigation() {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as CustomNavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        val userMode = intent.getStringExtra(USER_MODE) ?: getUserModeFromCache().name
        val args = Bundle().apply { putString("userMode", userMode) }
        if (intent.getStringExtra(ACTION) == "GO_TO_SHOP_LANDING") {
            graph.startDestination = R.id.nav_shop_landing
            args.putLong("shopId", intent.getLongExtra(MERCHANT_ID, 0L))
            // The shop is the graph's start: its back finishes the screen, back to the one that opened it.
            args.putBoolean("backToFinish", true)
        }
        navController.setGraph(graph, args)
    }

    // A location activity, as the shop page's events ask of their host; the mart's screens take the place themselves.
    override fun doOnLocationNotGranted() {}
    override fun doOnLocationNotEnabled() {}
    override fun doRequestPermission() = requestLocationPermission()
    override fun doAfterGrantedPermission() {}
    override fun doOnGetCurrentLocation(currentLocation: Location) {}
    override fun doAfterCheckLocationService() {}
}
