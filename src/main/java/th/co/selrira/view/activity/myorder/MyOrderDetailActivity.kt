/*
 * Shows one order's details by placing an order detail fragment inside this screen's container,
 * under a toolbar whose heading the fragment can set. Callers build the launch intent with
 * createIntent. onCreate inflates the layout, sets up the toolbar and then turns the intent extras
 * into the fragment's arguments. The fragment reports back through the Listener callback
 * onTitleChanged, which writes the order date into the toolbar heading.
 */
package th.co.selrira.view.activity.myorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarWithHeadingBinding
import app.ui.binding.ActivityMyOrderDetailBinding
import app.ui.model.ToolbarType
import app.util3.replaceFragment
import food.order.detail.OrderDetailFragment
import app.consent.model2.ScreenDestination as EntryPointOrderTrackingType
import th.co.selrira.view.activity.BaseActivity

class MyOrderDetailActivity : BaseActivity(), OrderDetailFragment.Listener {

    private lateinit var orderDetailFragment: OrderDetailFragment
    /**
     * Nullable so it can be released in onDestroy; every use goes through a safe call.
     */
    private var binding: ActivityMyOrderDetailBinding? = null
    private var contentBinding: ToolbarWithHeadingBinding? = null

    companion object {
        private const val MY_ORDER_ID_EXTRA = "MY_ORDER_ID_EXTRA"
        private const val MY_ORDER_DETAIL_SHOW_REPORT_EXTRA = "MY_ORDER_DETAIL_SHOW_REPORT_EXTRA"
        private const val MY_ORDER_TIP_MESSAGE_EXTRA = "MY_ORDER_TIP_MESSAGE_EXTRA"
        private const val ENTRY_POINT_TYPE_EXTRA = "ENTRY_POINT_TYPE_EXTRA"

        @JvmStatic
        fun createIntent(
            context: Context,
            showReport: Boolean,
            orderId: String,
            entryPint: EntryPointOrderTrackingType
        ): Intent {
            val intent = Intent(context, MyOrderDetailActivity::class.java)
            intent.putExtra(MY_ORDER_ID_EXTRA, orderId)
            intent.putExtra(MY_ORDER_DETAIL_SHOW_REPORT_EXTRA, showReport)
            intent.putExtra(ENTRY_POINT_TYPE_EXTRA, entryPint)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrderDetailBinding.inflate(layoutInflater)
        // The toolbar views are inside the same inflated layout, so the toolbar binding is bound
        // from the activity's root view instead of being inflated on its own.
        contentBinding = binding?.root?.let { ToolbarWithHeadingBinding.bind(it) }
        setContentView(binding?.root)
        setupActionBar(contentBinding?.toolbar)
        loadOrderDetailFragment()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Each extra has a fallback: a missing report or tip flag becomes false, and a missing order
     * ID becomes an empty string.
     */
    private fun loadOrderDetailFragment() {
        val showReportExtra =
            intent.extras?.getBoolean(MY_ORDER_DETAIL_SHOW_REPORT_EXTRA) ?: false
        val myOrderIdExtra =
            intent.extras?.getString(MY_ORDER_ID_EXTRA) ?: ""
        val showTipMessageExtra =
            intent.extras?.getBoolean(MY_ORDER_TIP_MESSAGE_EXTRA) ?: false
        // This extra has no fallback, and the non-null cast throws if the intent lacks it, so the
        // activity has to be started with an intent that carries it; createIntent always puts it.
        val entryPointExtra = intent.extras?.get(ENTRY_POINT_TYPE_EXTRA) as EntryPointOrderTrackingType

        orderDetailFragment = OrderDetailFragment.newInstance(
            showReportExtra,
            myOrderIdExtra,
            showTipMessageExtra,
            entryPointExtra
        )

        // The fragment is placed only when the binding exists; after the inflate in onCreate it
        // always does.
        binding?.orderContainer?.let {
            replaceFragment(this, orderDetailFragment, it.id)
        }
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        showBackButton()
    }

    /**
     * Listener callback from the fragment; the order date it passes becomes the toolbar heading
     * text.
     */
    override fun onTitleChanged(orderDate: String) {
        contentBinding?.headingText?.text = orderDate
    }

}
