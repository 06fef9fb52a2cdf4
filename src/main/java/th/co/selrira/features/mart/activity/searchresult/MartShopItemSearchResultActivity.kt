/*
 * Lists product search results for one shop and opens the basket menu modifier for a chosen
 * product. setupToolbar reads the basket order and order-process extras, takes two ids from the
 * order and titles the toolbar with the shop name. setupResultFragment then builds
 * ShopItemSearchResultFragment from those ids, so these two calls must stay in that order.
 * onProductSelected launches the modifier screen with a one-item menu entry plus the stored order
 * and order process. If that screen returns key_activity_finish set to true, this activity
 * finishes as well.
 */
package th.co.selrira.features.mart.activity.searchresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsEvent
import app.basket.navigation.BasketIntents
import app.basket2.BasketOrder as BasketOrderDisplay
import app.basket2.OrderMenuDisplay
import com.linecorp.lich.component.c_2
import app.binding.ToolbarWithHeadingBinding
import commondi.activityComponent
import extensions.orZeroLong
import extensions.replaceFragment
import app.mart.binding.SearchContainerBinding
import app.providers.core.MartComponentImpl
import app.order9.MartOrderProcessDisplay
import mart.search2.MartSearchProductDisplay
import injection.ShopItemSearchResultFragment
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.mart.R

class MartShopItemSearchResultActivity : BaseActivity() {

    private val basketIntents: BasketIntents by c_2.a(this, BasketIntents.component)

    companion object {
        // The extras must hold a BasketOrderDisplay and a MartOrderProcessDisplay. They are
        // read back as those types, and any other Parcelable fails on cast.
        fun createIntent(
            context: Context,
            listOrderMenuDisplay: Parcelable,
            martOrderProcessDisplay: Parcelable?,
            showRegisterSuccess: Boolean
        ): Intent = Intent(context, MartShopItemSearchResultActivity::class.java)
            .apply {
                putExtra("list_order_menu", listOrderMenuDisplay)
                putExtra("mart_order_process", martOrderProcessDisplay)
                putExtra("show_register_success", showRegisterSuccess)
            }
    }

    private lateinit var binding: SearchContainerBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding

    private var listOrderMenu: BasketOrderDisplay? = null
    private var martOrderProcess: MartOrderProcessDisplay? = null

    /**
     * Filled only from the list_order_menu extra in setupToolbar; without that extra both stay
     * empty and the fragment receives empty ids.
     */
    private var merchantId: String = ""
    private var categoryId: String = ""

    /**
     * Registered as a field initializer because an activity must register result callbacks before
     * it reaches the started state.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_mart_shop_item_search_result
        )
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setupToolbar()
        setupResultFragment()
    }

    override fun onBackPressed() {
        sendFirebaseEvent(AnalyticsEvent("mart_shop_item_search_back"))
        super.onBackPressed()
    }

    override fun inject() {
        MartComponentImpl.builder()
            .activityComponent(activityComponent())
            .build()
            .injectMartShopItemSearchResult(this)
    }

    private fun setupResultFragment() {
        val showRegisterSuccess = intent.extras?.getBoolean("show_register_success", false) ?: false
        replaceFragment(
            ShopItemSearchResultFragment.newInstance(
                categoryId,
                merchantId,
                showRegisterSuccess
            ), binding.flContainer.id
        )
    }

    private fun setupToolbar() {
        intent.extras?.run {
            listOrderMenu = getParcelable("list_order_menu")
            martOrderProcess = getParcelable("mart_order_process")
            listOrderMenu?.also {
                // The order's shopId is used as merchantId and its merchantId as categoryId, each
                // turned into a string by templating.
                merchantId = "${it.shopId}"
                categoryId = "${it.merchantId}"
                toolBarBinding.headingText.setText(getString(R.string.mart_shop_item_search_toolbar_title, it.shopName))
            }
        }
        setupActionBar(toolBarBinding.toolbar)
        showBackButton()
    }

    private fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // Closes this screen only when the returned data carries key_activity_finish set to true;
        // a result with no data leaves it open.
        if (data?.getBooleanExtra("key_activity_finish", false) == true) {
            finish()
        }
    }

    fun onProductSelected(product: MartSearchProductDisplay) {
        // Maps the product into a menu entry with quantity 1: a null productId becomes 0 and null
        // text fields become empty strings. productPrice fills both price and priceForMart.
        // listOrderMenu must be non-null here, because the cast to Parcelable rejects null.
        resultLauncher.launch(
            basketIntents.createIntentBasketMenuModifierActivity(
                OrderMenuDisplay(
                    menuId = product.productId.orZeroLong(),
                    name = product.productName.orEmpty(),
                    detail = product.productDescription.orEmpty(),
                    photo = product.productPhoto.orEmpty(),
                    price = product.productPrice,
                    priceForMart = product.productPrice,
                    originalProductPrice = product.originalProductPrice,
                    percentDiscountPrice = product.percentDiscountPrice,
                    productCapacity = product.productCapacity.orEmpty(),
                    productAmountLimit = product.productAmountLimit,
                    quantity = 1
                ),
                listOrderMenu as Parcelable,
                uaDetails = martOrderProcess
            )
        )
    }
}
