/*
 * Shows the order activities list inside an activity, optionally with its own white toolbar and
 * back button. onCreate inflates the layout, reads the two intent extras into fields, sets up the
 * action bar only when the floating-button flag is true, and then puts the fragment into the
 * container. The extras must be read before either of those steps, because both depend on the
 * fields.
 */
package th.co.selrira.features.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarWithHeadingBinding
import di.activityComponent
import app.myorder.OrderActivitiesFragment
import app.ui.binding.MyOrderBinding
import app.order.di.DaggerOrderComponent
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.R
import util.booleanOrFalse
import util.replaceFragment

class OrderActivity : BaseActivity() {

    private var binding: MyOrderBinding? = null
    private var toolbarBinding: ToolbarWithHeadingBinding? = null
    /**
     * Null until readIntentExtras runs, and after that always true or false.
     */
    private var isFromFabNavigate: Boolean? = null
    private var serviceType: String? = null

    companion object {
        private const val KEY_IS_FROM_FAB_NAVIGATE = "IS_FROM_FAB_NAVIGATE"
        private const val FEATURE_NAME = "SERVICE_TYPE_EXTRA"

        fun createIntent(context: Context, isFromBanner: Boolean, superAppServiceType: String): Intent {
            return Intent(context, OrderActivity::class.java).apply {
                putExtra(KEY_IS_FROM_FAB_NAVIGATE, isFromBanner)
                putExtra(FEATURE_NAME, superAppServiceType)
            }
        }
    }

    override fun inject() {
        DaggerOrderComponent.createOrderFactory().commonComponent(activityComponent()).build().injectOrderActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyOrderBinding.inflate(layoutInflater)
        // The toolbar views are looked up inside the same inflated root, so both bindings share
        // one view tree.
        toolbarBinding = binding?.root?.let { ToolbarWithHeadingBinding.bind(it) }
        setContentView(binding?.root)
        readIntentExtras()
        // When the activity is opened any other way, no action bar is set up here.
        if (isFromFabNavigate == true) {
            setupActionBar(toolbarBinding?.toolbar)
        }
        showOrderFragment()
    }

    override fun onDestroy() {
        // Cleared before super so this field no longer holds the view tree after destruction.
        binding = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow acts like system back, and other items are reported as unhandled.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            false
        }
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        // The heading text comes from the order module's resources, while the colors come from the
        // app's own R.
        toolbarBinding?.headingText?.text = getString(th.`in`.robinhood.order.R.string.order_activites)
        showBackButton()
        setStatusBarColor(R.color.white)
        setToolbarBackGroundColor(R.color.white, toolbarBinding?.toolbar)
    }

    private fun readIntentExtras() {
        isFromFabNavigate = (intent.extras?.getBoolean(KEY_IS_FROM_FAB_NAVIGATE)).booleanOrFalse()
        // A missing service type becomes an empty string, so later reads never see null.
        serviceType = intent.extras?.getString(FEATURE_NAME) ?: ""
    }

    private fun showOrderFragment() {
        binding?.let {
            // Always true or false here, because readIntentExtras ran earlier in onCreate.
            val isFromBottomMenu = isFromFabNavigate.booleanOrFalse()
            replaceFragment(
                this, OrderActivitiesFragment.newInstance(
                    true,
                    isFromBottomMenu,
                    serviceType.orEmpty(),
                    null
                ), it.orderTrackingContainer.id
            )
        }
    }
}
