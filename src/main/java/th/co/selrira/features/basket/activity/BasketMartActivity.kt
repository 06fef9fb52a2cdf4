/*
 * Hosts the mart basket review screen used for reordering. createIntent stores an optional order
 * id. onCreate then inflates the layout, sets up a titled toolbar with a back button, and places
 * MartBasketReviewFragment for that id into the container. The toolbar back arrow logs an
 * analytics event before finishing.
 */
package th.co.selrira.features.basket.activity

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import appdi.activityComponent
import app.basket.binding.ActivityBasketMartBinding
import app.basket.di2.BasketComponent2
import app.binding.ToolbarWithHeadingBinding
import fragmentutil.replaceFragment
import mart.basket.MartBasketReviewFragment
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.basket.R

class BasketMartActivity : BaseActivity() {
    private lateinit var binding: ActivityBasketMartBinding
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding

    override fun inject() {
        BasketComponent2.builder().appComponent(activityComponent(this)).build().injectBasketMartActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasketMartBinding.inflate(layoutInflater)
        // The toolbar is bound onto the same root view, so its views are looked up inside the
        // activity layout instead of being inflated separately.
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        setupToolbar()
        // Runs after setContentView, so the container view is already attached when the fragment
        // is placed into it by id.
        startReorder()
        setupToolbarListener()
    }

    private fun setupToolbar() {
        toolbarBinding.headingText.setText(getString(R.string.basket_review_title))
        setupActionBar(toolbarBinding.toolbar)
        showBackButton()
    }

    /**
     * A missing or null id becomes an empty string through orEmpty, so the fragment always
     * receives non-null text.
     */
    private fun startReorder() {
        // The id is stored with putExtra(String) and read back as a Serializable, which String is.
        // The nullable cast allows the extra to be absent or null.
        val reorderOrderId = intent?.getSerializableExtra(REORDER_ORDER_ID_EXTRA) as String?
        replaceFragment(
            this,
            MartBasketReviewFragment.newInstance(reorderOrderId.orEmpty()),
            binding.container.id
        )
    }

    private fun setupToolbarListener() {
        toolbarBinding.toolbar.setNavigationOnClickListener { onToolbarBackClicked(it) }
    }

    private fun onToolbarBackClicked(view: View) {
        // The event is sent before finish() so that leaving through the toolbar arrow is recorded.
        sendFirebaseEvent(AnalyticsEvent("mart_order_confirmation_back"))
        finish()
    }

    companion object {
        private const val REORDER_ORDER_ID_EXTRA = "REORDER_ORDER_ID_EXTRA"


        @JvmStatic
        fun createIntent(context: Context, reorderOrderId: String?): Intent {
            val intent = Intent(context, BasketMartActivity::class.java)
            // A null reorderOrderId is stored as a null extra, and startReorder later reads it
            // back as an empty string.
            intent.putExtra(REORDER_ORDER_ID_EXTRA, reorderOrderId)
            return intent
        }
    }
}
