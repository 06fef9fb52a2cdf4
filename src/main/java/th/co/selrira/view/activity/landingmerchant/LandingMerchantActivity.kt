package th.co.selrira.view.activity.landingmerchant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket.menu.MenuAdapter
import app.basket.ui.LandingPresenter
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.common.enums.FavoriteAction
import app.common.enums.BannerType
import app.common.enums.LandingPage
import app.consent.model2.EntryPoint
import app.consent.model2.MenuAction
import app.consent.model2.ScreenSource
import app.consent.model2.UserMode
import app.deliverypoint.LandingDataDisplay
import app.display.LandingMerchantDisplay
import app.display.MenuDisplay
import app.error2.ErrorDisplay
import app.listener.ItemListener
import app.merchant.menu.MerchantMenuDisplay
import app.ordering.OrderingProcessDisplay
import app.ui.binding.LandingMerchantBinding
import app.view2.FeedbackView
import javax.inject.Inject
import th.`in`.robinhood.R
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.basket.BasketActivity
import th.co.selrira.view.activity.menumodifier.MenuModifierActivity
import ui.ViewUtils

/**
 * The restaurant page, absent from the tree and written from its callers: the shop the caller's landing item
 * names (its id), loaded by the tree's presenter (LandingPresenter) with the delivery point the user is at; its
 * menu in the page's list (MenuAdapter); a dish opens the menu-options screen; the basket button opens the food basket.
 */
class LandingMerchantActivity : BaseActivity(), ItemListener<MenuDisplay>, FeedbackView {

    @Inject
    lateinit var presenter: LandingPresenter

    private lateinit var binding: LandingMerchantBinding
    private val menuAdapter = MenuAdapter(this)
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
        ViewUtils.setOnClick(binding.btBasket) { navigateToBasket() }
        val display = intent.getParcelableExtra<LandingDataDisplay>(DISPLAY_EXTRA)
        shopId = display?.id ?: 0
        presenter.attachView(this)
        presenter.loadLandingPage(display, intent.getSerializableExtra("entryPoint") as? EntryPoint ?: EntryPoint.OTHER,
            intent.getSerializableExtra("userMode") as? UserMode ?: UserMode.NORMAL)
    }

    // The presenter's calls: the shop (title), its menu, failures; what this page does not show stays empty.
    override fun showShopDetails(value: LandingMerchantDisplay) { merchantData = value; title = value.shop.shopName }
    override fun showItems(result: ArrayList<MerchantMenuDisplay>, isVoucher: Boolean) { hideLoading(); menuAdapter.updateItems(result, null, shopId) }
    override fun clearCart() = ViewUtils.show(binding.customStateError)
    override fun navigateToBasket() = startActivity(BasketActivity.createIntent(this, LandingPage.MERCHANT_LANDING, BannerType.FOOD))
    override fun openCheckout(item: OrderMenuDisplay, data: LandingDataDisplay, shopHeader: LandingMerchantDisplay, softOrder: OrderingProcessDisplay?, action: MenuAction) =
        startActivity(MenuModifierActivity.createIntent(this, item, data.id, shopHeader, softOrder, action))
    override fun navigateBack() = finish()
    override fun finishScreen() = finish()
    override fun resetForm() {}
    override fun showRetry() {}
    override fun showTitle(value: String) {}
    override fun showBanner(value: String) {}
    override fun showChatNotification(value: OrderMenuDisplay, softOrder: OrderingProcessDisplay?) {}
    override fun showLink(value: String) {}
    override fun showInfo(value: String) {}
    override fun showWarning(value: String) {}
    override fun showMessage(value: String) {}
    override fun showSubtitle(value: String) {}
    override fun showPaymentMethod(value: FavoriteAction) {}
    override fun showOrderStatus(value: String, min: Long?, max: Long?) {}
    override fun showLoading4() {}
    override fun hideProgress() {}
    override fun showNoConnection() {}
    override fun hideKeyboard6() {}
    override fun showOrder(value: OrderingProcessDisplay?) {}
    override fun showSearchResults(result: MenuDisplay) {}
    override fun showProducts(result: MenuDisplay) {}
    override fun showCount(value: Int) {}
    override fun showAddress(distance: Double, address: String) {}
    override fun showLocation(latitude: Double, longitude: Double) {}
    override fun showVoucher(errorDisplay: ErrorDisplay) {}
    override fun refresh() {}
    override fun showCategories(items: ArrayList<MerchantMenuDisplay>) {}
    override fun showNotifications(items: ArrayList<MerchantMenuDisplay>) {}
    override fun showPriceRange(min: Long?, max: Long?) {}
    override fun showRange(min: Long?, max: Long?) {}
    override fun showTimeSlot(min: Long, max: Long?) {}
    override fun showShopHeader(item: LandingMerchantDisplay?) {}
    override fun showCart(data: BasketOrder) {}
    override fun clearList() {}
    override fun showSuccess() {}
    override fun hideEmptyState() {}
    override fun showEmptyState() {}
    override fun showRetry4() {}
    override fun setItemSelected(shopId: Long, isChecked: Boolean) {}
    override fun setPage(value: Int) {}
    override fun setCount(value: Int) {}
    override fun setRefreshing3(isRefreshing: Boolean) {}
    override fun dismiss2() {}

    /** A dish of the menu: its options are chosen on the menu-options screen, which adds it to the basket. */
    override fun onCallbackItemData(item: MenuDisplay) {
        val orderMenu = OrderMenuDisplay(
            menuId = item.menuId, name = item.menuName, detail = item.menuDescription,
            photo = item.menuPhoto, price = item.menuPrice, quantity = 1
        )
        startActivity(MenuModifierActivity.createIntent(this, orderMenu, shopId, merchantData, null, MenuAction.ADD_MENU))
    }

    override fun onDestroy() {
        presenter.detachView()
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
