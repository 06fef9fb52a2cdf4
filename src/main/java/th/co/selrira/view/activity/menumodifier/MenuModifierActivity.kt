/*
 * Hosts FoodMenuModifierFragment for a single menu item, under a toolbar whose heading starts as
 * the item's name. onCreate must run readIntentExtras before setupActionBar, which reads
 * orderMenuDisplay for the heading, and before attachMenuModifyFragment, which passes all the read
 * fields to the fragment. As a ValueConsumer of String, accept restyles the toolbar gray, removes
 * the app bar shadow and replaces the heading. The back button logs an analytics event and then
 * performs the default back behaviour.
 */
package th.co.selrira.view.activity.menumodifier

import app.analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.basket2.OrderMenuDisplay
import app.ui.binding.MenuModifierActivityBinding
import app.binding.ToolbarWithHeadingBinding
import app.listener.ValueConsumer
import app.consent.model2.MenuAction
import app.display.LandingMerchantDisplay
import app.food.menumodifier.FoodMenuModifierFragment
import app.ordering.OrderingProcessDisplay
import th.`in`.robinhood.R
import th.co.selrira.view.activity.BaseActivity
import util.replaceFragment

class MenuModifierActivity : BaseActivity(), ValueConsumer<String> {

    private lateinit var binding: MenuModifierActivityBinding
    /**
     * This is assigned only in attachMenuModifyFragment and is kept so that the activity holds a
     * reference to the attached fragment.
     */
    private lateinit var menuModifyFragment: FoodMenuModifierFragment
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding

    private var orderMenuDisplay: OrderMenuDisplay? = null
    /**
     * This stays null only when the intent has no extras, because getLong returns 0 for a missing
     * or null value.
     */
    private var shopId: Long? = null
    private var merchantData: LandingMerchantDisplay? = null
    private var entryPoint: MenuAction? = null
    private var orderProcessData: OrderingProcessDisplay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MenuModifierActivityBinding.inflate(layoutInflater)
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        readIntentExtras()
        setupActionBar(toolbarBinding.toolbar)
        attachMenuModifyFragment()
    }

    override fun onDestroy() {
        // These fields are reset before the base teardown; merchantData and orderProcessData are
        // left as they are.
        orderMenuDisplay = null
        shopId = null
        entryPoint = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        // A null item name leaves the heading empty until accept sets a new one.
        toolbarBinding.headingText.text = orderMenuDisplay?.name
        showBackButton()
    }

    private fun sendBackEvent() {
        sendFirebaseEvent(AnalyticsEvent("basket_incart_menu_modify_back"))
    }

    override fun onBackPressed() {
        sendBackEvent()
        super.onBackPressed()
    }

    private fun attachMenuModifyFragment() {
        menuModifyFragment = FoodMenuModifierFragment.newInstance(
                orderMenuDisplay,
                shopId ?: 0,
                merchantData,
                entryPoint,
                orderProcessData)
        replaceFragment(this, menuModifyFragment, binding.menuModifierContainer.id)
    }

    private fun readIntentExtras() {
        intent.extras?.apply {
            orderMenuDisplay = getParcelable(ORDER_MENU_DISPLAY_EXTRA)
            // createIntent stores a boxed Long that may be null, and getLong turns a null value
            // into 0. For example, createIntent(..., shopId = null, ...) ends up as shopId = 0
            // here.
            shopId = getLong(SHOP_ID_EXTRA)
            merchantData = getParcelable(MERCHANT_DATA_EXTRA)
            // A missing entry point becomes null, while a stored value of another type would throw
            // ClassCastException at this cast.
            entryPoint = getSerializable(ENTRY_POINT_EXTRA) as MenuAction?
            orderProcessData = getParcelable(ORDER_PROCESS_DATA_EXTRA)
        }
    }

    /**
     * This switches the toolbar to its gray style: a null outline provider removes the app bar's
     * elevation shadow, and the heading changes to the given text.
     */
    override fun accept(display: String) {
        binding.appBarLayout.outlineProvider = null
        setStatusBarColor(R.color.fake_gray)
        toolbarBinding.headingText.text = display
        setToolbarBackGroundColor(R.color.fake_gray, toolbarBinding.toolbar)
    }

    companion object {
        private const val ORDER_MENU_DISPLAY_EXTRA = "ORDER_MENU_DISPLAY_EXTRA"
        private const val SHOP_ID_EXTRA = "SHOP_ID_EXTRA"
        private const val MERCHANT_DATA_EXTRA = "MERCHANT_DATA_EXTRA"
        private const val ENTRY_POINT_EXTRA = "ENTRY_POINT_EXTRA"
        private const val ORDER_PROCESS_DATA_EXTRA = "ORDER_PROCESS_DATA_EXTRA"

        /**
         * Only entryPoint and orderMenuDisplay are required; shopId, merchantData and
         * orderingProcessDisplay may be null and are read back as 0, null and null.
         */
        @JvmStatic
        fun createIntent(
                context: Context,
                orderMenuDisplay: OrderMenuDisplay,
                shopId: Long?,
                merchantData: LandingMerchantDisplay?,
                orderingProcessDisplay: OrderingProcessDisplay?,
                entryPoint: MenuAction
        ): Intent {
            val intent = Intent(context, MenuModifierActivity::class.java)
            intent.putExtra(ORDER_MENU_DISPLAY_EXTRA, orderMenuDisplay)
            intent.putExtra(SHOP_ID_EXTRA, shopId)
            intent.putExtra(MERCHANT_DATA_EXTRA, merchantData)
            intent.putExtra(ORDER_PROCESS_DATA_EXTRA, orderingProcessDisplay)
            intent.putExtra(ENTRY_POINT_EXTRA, entryPoint)
            return intent
        }
    }
}
