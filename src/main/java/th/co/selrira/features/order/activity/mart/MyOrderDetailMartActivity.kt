/*
 * Shows the detail of one mart order. onCreate inflates the layout, binds the toolbar heading onto
 * the same root view, and places an OrderDetailFragment in the container, built from the intent's
 * extras. The fragment reports the order date back through its Listener, and the activity writes
 * that date into the heading.
 */
package th.co.selrira.features.order.activity.mart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarWithHeadingBinding
import di.activityComponent
import app.order.binding.MyOrderDetailMartBinding
import app.order.di.DaggerOrderComponent
import extensions.replaceFragment
import mart.orderdetail.OrderDetailFragment
import th.co.selrira.common.base.BaseActivity

class MyOrderDetailMartActivity :
    BaseActivity(),
    OrderDetailFragment.Listener {

    private var contentBinding: ToolbarWithHeadingBinding? = null
    private var binding: MyOrderDetailMartBinding?= null
    override fun inject() {
        DaggerOrderComponent.createOrderFactory().appComponent(activityComponent())
            .build()
            .injectMartOrderDetailActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyOrderDetailMartBinding.inflate(layoutInflater)
        contentBinding = binding?.rootView?.let { ToolbarWithHeadingBinding.bind(it) }
        setContentView(binding?.rootView)
        setupActionBar(contentBinding?.toolbar)
        showOrderDetail()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate. The guard in
        // showOrderDetail keeps it from adding a second fragment.
        setContentView(binding?.rootView)
        setupActionBar(contentBinding?.toolbar)
        showOrderDetail()
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        showBackButton()
    }

    /**
     * The fragment calls this through OrderDetailFragment.Listener. Nothing happens while the
     * heading binding is null.
     */
    override fun setOrderDate(orderDate: String) {
        contentBinding?.headingText?.text = orderDate
    }

    private fun showOrderDetail() {
        binding?.run {
            val orderId = intent.extras?.getString("MY_ORDER_ID_EXTRA").orEmpty()
            // getBoolean already returns false for a missing key. The elvis operator covers
            // intents that have no extras at all.
            val isReportVisible = intent.extras?.getBoolean("MY_ORDER_DETAIL_SHOW_REPORT_EXTRA") ?: false
            val showReOrder = intent.extras?.getBoolean("MY_ORDER_DETAIL_SHOW_RE_ORDER") ?: false
            // createIntent never puts this key, so intents built by it leave the tip message off.
            val showTipMessage = intent.extras?.getBoolean("MY_MART_ORDER_TIP_MESSAGE_EXTRA") ?: false
            // The replace is skipped when the container already holds a fragment, as on each later
            // onResume or after the fragment manager restores one on recreation. That fragment
            // then keeps its state.
            if (supportFragmentManager.findFragmentById(flContainer.id) != null) return@run
            replaceFragment(
                containerViewId = flContainer.id,
                fragment = OrderDetailFragment.newInstance(orderId, isReportVisible, showReOrder, showTipMessage)
            )
        }
    }

    companion object IntentFactory {
        fun createIntent(
            context: Context,
            orderId: String,
            showReport: Boolean,
            showReOrder: Boolean
        ): Intent {
            return Intent(context, MyOrderDetailMartActivity::class.java)
                .putExtra("MY_ORDER_ID_EXTRA", orderId)
                .putExtra("MY_ORDER_DETAIL_SHOW_REPORT_EXTRA", showReport)
                .putExtra("MY_ORDER_DETAIL_SHOW_RE_ORDER", showReOrder)
        }
    }
}
