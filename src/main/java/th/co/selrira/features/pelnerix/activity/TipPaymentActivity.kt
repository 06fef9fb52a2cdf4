/*
 * Shows the tip payment fragment under a toolbar headed with the payment text. createIntent packs
 * the order, rider, shop, tip amount and routing values as extras, and addTipPaymentFragment reads
 * each back by the same key to build the fragment. onCreate sets the content view before
 * configuring the toolbar. It then attaches the fragment and wires the navigation icon, which just
 * finishes this activity.
 */
package th.co.selrira.features.pelnerix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ToolbarWithHeadingBinding
import pelnerix.databinding.ActivityTipPaymentBinding
import di.activityComponent
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import rating3.RatingPaymentFragment
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.pelnerix.R
import util.replaceFragment

class TipPaymentActivity : BaseActivity() {
    /**
     * These lateinit fields are all assigned in onCreate before any other method here reads them.
     */
    private lateinit var binding: ActivityTipPaymentBinding
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding
    private lateinit var tipPaymentFragment: RatingPaymentFragment

    /**
     * Builds the rating-and-tipping component on the activity component and injects this activity.
     */
    override fun inject() {
        DaggerRatingAndTippingComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipPaymentBinding.inflate(layoutInflater)
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        setupToolbar()
        addTipPaymentFragment()
        setupNavigation()
    }

    private fun setupToolbar() {
        toolbarBinding.headingText.text = getString(R.string.payment_text)
        setupActionBar(toolbarBinding.toolbar)
        showBackButton()
    }

    private fun addTipPaymentFragment() {
        // Missing string extras become empty strings. TIP_AMOUNT_EXTRA becomes 0 when the bundle
        // is absent, and Bundle.getInt also returns 0 for a missing key.
        tipPaymentFragment = RatingPaymentFragment.newInstance(
            intent.extras?.getString("ORDER_ID_EXTRA") ?: "",
            intent.extras?.getString("RIDER_ID_EXTRA") ?: "",
            intent.extras?.getInt("TIP_AMOUNT_EXTRA") ?: 0,
            intent.extras?.getString("RIDER_IMAGE_URL_EXTRA") ?: "",
            intent.extras?.getString("RIDER_NAME_EXTRA") ?: "",
            intent.extras?.getString("SHOP_NAME_EXTRA") ?: "",
            intent.extras?.getString("SERVICE_TYPE_EXTRA") ?: "",
            intent.extras?.getString("ENTRY_POINT_EXTRA") ?: "",
            intent.extras?.getString("CAN_RATE_MERCHANT_EXTRA")?:"",
            intent.extras?.getString("SHOP_ID_EXTRA") ?: ""
        )
        replaceFragment(this, tipPaymentFragment, binding.containerFrame.id)
    }

    private fun setupNavigation() {
        // Tapping the toolbar's navigation icon finishes this activity, returning to the previous
        // screen in the back stack.
        toolbarBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            orderId: String,
            riderId: String,
            tipAmount: Int,
            riderImage: String,
            riderName: String,
            shopName: String,
            service: String,
            entryPoint: String,
            canRateMerchant: String,
            shopId: String
        ): Intent =
            Intent(context, TipPaymentActivity::class.java).apply {
                putExtra("ORDER_ID_EXTRA", orderId)
                putExtra("RIDER_ID_EXTRA", riderId)
                // Stored as an Int to match the getInt read in addTipPaymentFragment; a value of
                // another numeric type under this key would make that read return 0.
                putExtra("TIP_AMOUNT_EXTRA", tipAmount)
                putExtra("RIDER_IMAGE_URL_EXTRA", riderImage)
                putExtra("RIDER_NAME_EXTRA", riderName)
                putExtra("SHOP_NAME_EXTRA", shopName)
                putExtra("SERVICE_TYPE_EXTRA", service)
                putExtra("ENTRY_POINT_EXTRA", entryPoint)
                putExtra("CAN_RATE_MERCHANT_EXTRA", canRateMerchant)
                putExtra("SHOP_ID_EXTRA", shopId)
            }
    }
}
