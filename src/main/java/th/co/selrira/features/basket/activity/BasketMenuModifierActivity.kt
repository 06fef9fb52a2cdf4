/*
 * Shows the mart basket editor for one menu item, under a toolbar titled with that item's name.
 * createIntent packs the item, the basket, an optional order process display, a category id and a
 * search-result flag into extras. onCreate reads the item first, because both the toolbar title
 * and the fragment need it, and then builds MartBasketFragment from the remaining extras. System
 * back logs an analytics event before the default handling.
 */
package th.co.selrira.features.basket.activity

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import appdi.activityComponent
import app.basket.binding.ActivityBasketMenuModifierBinding
import app.basket.di2.BasketComponent2
import app.binding.ToolbarWithHeadingBinding
import fragmentutil.replaceFragment
import mart.basket.MartBasketFragment
import app.order9.MartOrderProcessDisplay
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import th.co.selrira.common.base.BaseActivity

class BasketMenuModifierActivity : BaseActivity() {
    private lateinit var binding: ActivityBasketMenuModifierBinding
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding
    /**
     * Stays null until readOrderMenuDisplay runs, and remains null when the intent carries no
     * extras or lacks the key.
     */
    private var orderMenuDisplay: OrderMenuDisplay? = null

    override fun inject() {
        BasketComponent2.builder().appComponent(activityComponent(this)).build().injectMenuModifierActivity(this)
    }

    override fun onBackPressed() {
        sendFirebaseEvent(AnalyticsEvent("mart_basket_incart_back"))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasketMenuModifierBinding.inflate(layoutInflater)
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        // Must come before setupToolbar and showMenuContent, since both read orderMenuDisplay.
        readOrderMenuDisplay()
        setupToolbar()
        showMenuContent()
    }

    private fun readOrderMenuDisplay() {
        val bundle = intent.extras
        // getParcelable returns null for an absent key, which leaves the toolbar title empty
        // through the nullable setText call.
        orderMenuDisplay = if (bundle != null) bundle.getParcelable(ORDER_MENU_DISPLAY_EXTRA) else null
    }

    private fun setupToolbar() {
        toolbarBinding.headingText.setText(orderMenuDisplay?.name)
        setupActionBar(toolbarBinding.toolbar)
        showBackButton()
    }

    private fun showMenuContent() {
        val bundle = intent.extras
        // Without extras no fragment is added, and the screen shows only the toolbar.
        if (bundle != null) {
            // If the keys are absent, as with an intent not built by createIntent, getLong gives 0
            // and getBoolean gives false.
            replaceFragment(
                this, MartBasketFragment.newInstance(
                    orderMenuDisplay,
                    bundle.getParcelable(LIST_ORDER_MENU_DISPLAY_EXTRA),
                    bundle.getParcelable(MART_ORDER_PROCESS_DISPLAY_EXTRA),
                    bundle.getLong(PRODUCT_CATEGORY_ID_EXTRA),
                    bundle.getBoolean(FROM_MART_SEARCH_RESULT)
                ), binding.container.id
            )
        }
    }

    companion object {
        private const val ORDER_MENU_DISPLAY_EXTRA = "ORDER_MENU_DISPLAY_EXTRA"
        private const val LIST_ORDER_MENU_DISPLAY_EXTRA = "LIST_ORDER_MENU_DISPLAY_EXTRA"
        private const val MART_ORDER_PROCESS_DISPLAY_EXTRA = "MART_ORDER_PROCESS_DISPLAY_EXTRA"
        private const val PRODUCT_CATEGORY_ID_EXTRA = "PRODUCT_CATEGORY_ID_EXTRA"
        private const val FROM_MART_SEARCH_RESULT = "FROM_MART_SEARCH_RESULT"

        @JvmStatic
        fun createIntent(
            context: Context,
            orderMenuDisplay: OrderMenuDisplay,
            listOrderMenuDisplay: BasketOrder,
            martOrderProcessDisplay: MartOrderProcessDisplay?,
            productCategoryId: Long,
            fromMartSearchResult: Boolean
        ): Intent {
            val intent = Intent(context, BasketMenuModifierActivity::class.java)
            intent.putExtra(ORDER_MENU_DISPLAY_EXTRA, orderMenuDisplay)
            intent.putExtra(LIST_ORDER_MENU_DISPLAY_EXTRA, listOrderMenuDisplay)
            // A null martOrderProcessDisplay is stored as a null extra and reaches the fragment as
            // null.
            intent.putExtra(MART_ORDER_PROCESS_DISPLAY_EXTRA, martOrderProcessDisplay)
            intent.putExtra(PRODUCT_CATEGORY_ID_EXTRA, productCategoryId)
            intent.putExtra(FROM_MART_SEARCH_RESULT, fromMartSearchResult)
            return intent
        }
    }
}
