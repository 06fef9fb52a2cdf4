package th.co.selrira.view.activity.landingmerchant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket.menu.MenuAdapter
import app.basket2.OrderMenuDisplay
import app.common.enums.BannerType
import app.common.enums.LandingPage
import app.consent.model2.EntryPoint
import app.consent.model2.MenuAction
import app.consent.model2.ScreenSource
import app.consent.model2.UserMode
import app.deliverypoint.LandingDataDisplay
import app.display.LandingMerchantDisplay
import app.display.MenuDisplay
import app.landing.request.LandingMerchantRequest
import app.listener.ItemListener
import app.menu.MenuDisplayMapper
import app.order.DeliveryPointTracker
import app.ui.binding.LandingMerchantBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import merchant.MerchantRequestUseCase
import th.`in`.robinhood.R
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.basket.BasketActivity
import th.co.selrira.view.activity.menumodifier.MenuModifierActivity
import ui.ViewUtils

/**
 * The restaurant page, absent from the tree and written from its callers: the shop the caller's landing item
 * names (its id), loaded with the delivery point the user is at; its menu in the page's list (MenuAdapter);
 * a dish opens the menu-options screen; the basket button opens the food basket.
 */
class LandingMerchantActivity : BaseActivity(), ItemListener<MenuDisplay> {

    @Inject
    lateinit var merchantRequestUseCase: MerchantRequestUseCase

    @Inject
    lateinit var menuDisplayMapper: MenuDisplayMapper

    private lateinit var binding: LandingMerchantBinding
    private val menuAdapter = MenuAdapter(this)
    private val disposables = CompositeDisposable()
    private var merchantData: LandingMerchantDisplay? = null
    private var shopId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LandingMerchantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listOf(binding.customStateError, binding.customStateNotFound, binding.customStateOutOfService).forEach(ViewUtils::hide)
        binding.rvMenuList.layoutManager = LinearLayoutManager(this)
        binding.rvMenuList.adapter = menuAdapter
        binding.btBasket.setTextCenter(getString(R.string.merchant_landing_basket))
        ViewUtils.setOnClick(binding.btBasket) {
            startActivity(BasketActivity.createIntent(this, LandingPage.MERCHANT_LANDING, BannerType.FOOD))
        }
        shopId = intent.getParcelableExtra<LandingDataDisplay>(DISPLAY_EXTRA)?.id ?: 0
        loadMerchant()
    }

    private fun loadMerchant() {
        val deliveryPoint = DeliveryPointTracker.getInstance().current?.deliveryPoint
        showLoading()
        merchantRequestUseCase.execute(
            { merchant ->
                hideLoading()
                merchantData = menuDisplayMapper.mapDetail(merchant).also {
                    title = it.shop.shopName
                    menuAdapter.updateItems(ArrayList(menuDisplayMapper.buildSections(it.shop.menuCategories).menuList), null, shopId)
                }
            },
            {
                hideLoading()
                ViewUtils.show(binding.customStateError)
            },
            MerchantRequestUseCase.Params(
                LandingMerchantRequest(shopId, deliveryPoint?.latitude.orEmpty(), deliveryPoint?.longitude.orEmpty())
            ),
            disposables
        )
    }

    /** A dish of the menu: its options are chosen on the menu-options screen, which adds it to the basket. */
    override fun onCallbackItemData(item: MenuDisplay) {
        val orderMenu = OrderMenuDisplay(
            menuId = item.menuId, name = item.menuName, detail = item.menuDescription,
            photo = item.menuPhoto, price = item.menuPrice, quantity = 1
        )
        startActivity(MenuModifierActivity.createIntent(this, orderMenu, shopId, merchantData, null, MenuAction.ADD_MENU))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** How the favourites list opens a shop's page for its result (the result code and data it returns). */
    class LandingMerchantContract : ActivityResultContract<LandingMerchantContract.Input, Pair<Int, Intent?>>() {
        sealed class Input {
            class Shop(val shopId: Long, val source: String) : Input()
        }

        override fun createIntent(context: Context, input: Input): Intent = when (input) {
            is Input.Shop -> createIntent(context, LandingDataDisplay(id = input.shopId), EntryPoint.OTHER)
                .putExtra("shopListSource", input.source)
        }

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode to intent
    }

    companion object IntentFactory {
        private const val DISPLAY_EXTRA = "display"

        fun createIntent(
            context: Context,
            display: LandingDataDisplay,
            entryPoint: EntryPoint,
            source: ScreenSource? = null
        ) = Intent(context, LandingMerchantActivity::class.java)
            .putExtra(DISPLAY_EXTRA, display)
            .putExtra("entryPoint", entryPoint)
            .putExtra("source", source)

        /** The food search's form of the call (its user mode and screen source). */
        fun createIntent(
            context: Context,
            display: LandingDataDisplay,
            entryPoint: EntryPoint,
            userMode: UserMode,
            screenSource: ScreenSource?
        ) = createIntent(context, display, entryPoint, screenSource).putExtra("userMode", userMode)
    }
}
