package th.co.selrira.view.activity.landingmerchant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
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
    private var favorite: FavoriteAction = FavoriteAction.UNKNOWN
    private val shopName get() = binding.root.findViewById<TextView>(R.id.tvShopName)
    private val shopStatus get() = binding.root.findViewById<TextView>(R.id.tvShopStatus)
    private val distanceText get() = binding.root.findViewById<TextView>(R.id.tvDistance)
    private val deliveryTime get() = binding.root.findViewById<TextView>(R.id.tvDeliveryTime)
    private val favoriteButton get() = binding.root.findViewById<ImageView>(R.id.ivFavorite)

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

    // The food basket as kept: its count on the basket button (showCart).
    override fun onResume() {
        super.onResume()
        presenter.refreshDeliveryPoint()
    }

    // The presenter's calls: the shop's header (name, rating, status, distance, delivery time, favourite), its menu,
    // the basket's count, failures; what this page does not show (sharing, category tabs) stays empty.
    override fun showShopDetails(value: LandingMerchantDisplay) { merchantData = value; title = value.shop.shopName }
    override fun showItems(result: ArrayList<MerchantMenuDisplay>, isVoucher: Boolean) { hideLoading(); menuAdapter.updateItems(result, null, shopId) }
    override fun clearCart() = ViewUtils.show(binding.customStateError)
    override fun navigateToBasket() = startActivity(BasketActivity.createIntent(this, LandingPage.MERCHANT_LANDING, BannerType.FOOD))
    override fun openCheckout(item: OrderMenuDisplay, data: LandingDataDisplay, shopHeader: LandingMerchantDisplay, softOrder: OrderingProcessDisplay?, action: MenuAction) =
        startActivity(MenuModifierActivity.createIntent(this, item, data.id, shopHeader, softOrder, action))
    override fun navigateBack() = finish()
    override fun finishScreen() = finish()
    override fun showRetry() {}
    override fun showTitle(value: String) {}
    // Open all day (both hours "00:00"), else open until the close hour; a shop not enabled closes the page.
    override fun clearList() { shopStatus.text = getString(R.string.merchant_landing_toolbar_shop_status_opened_for_twenty_four_hours) }
    override fun showWarning(value: String) { shopStatus.text = getString(R.string.merchant_landing_toolbar_shop_status_active, value) }
    // The delivery time, shown when the configuration's merchantDeliveryTime is DISPLAY.
    override fun showSubtitle(value: String) { deliveryTime.text = getString(R.string.shop_landing_delivery_time_unit_min, value); ViewUtils.show(deliveryTime) }
    override fun resetForm() = ViewUtils.hide(deliveryTime)
    // The favourite heart (as the mart shop's): filled for a favourite, outlined otherwise, grey while unknown.
    override fun showPaymentMethod(value: FavoriteAction) {
        favorite = value
        favoriteButton.setImageResource(if (value == FavoriteAction.FAVORITE) R.drawable.ic_common_shop_favorite_mask else R.drawable.ic_common_shop_favorite)
        if (value == FavoriteAction.UNKNOWN) favoriteButton.setColorFilter(ContextCompat.getColor(this, R.color.medium_gray)) else favoriteButton.clearColorFilter()
    }
    // A guest has no favourites.
    override fun setRefreshing3(isRefreshing: Boolean) = if (isRefreshing) ViewUtils.hide(favoriteButton) else ViewUtils.show(favoriteButton)
    // The merchant and shop the heart adds or removes: the presenter takes the heart's state (a favourite is removed).
    override fun showTimeSlot(min: Long, max: Long?) = ViewUtils.setOnClick(favoriteButton) { presenter.updateFavoriteStatus(min, max, favorite) }
    override fun showShopHeader(item: LandingMerchantDisplay?) {
        val shop = item?.shop ?: return
        shopName.text = shop.shopName
        if (shop.showRatingFlag) {
            binding.root.findViewById<TextView>(R.id.tvRatingScore).apply { text = shop.ratingScore.toString(); ViewUtils.show(this) }
            binding.root.findViewById<TextView>(R.id.tvRating).apply { text = getString(R.string.merchant_landing_rating, shop.formattedRatingTotal); ViewUtils.show(this) }
        }
    }
    // The distance (or that it is unknown) and the shop's address.
    override fun showAddress(distance: Double, address: String) {
        val km = if (distance > 0) getString(R.string.common_displacement_unit_km, distance.toString()) else getString(R.string.merchant_landing_distance_empty)
        distanceText.text = "$km · $address"
        ViewUtils.show(distanceText)
    }
    // The basket's count of dishes, on the basket button.
    override fun showCart(data: BasketOrder) = data.listOrderMenuDisplay.sumOf { it.quantity }.let { count ->
        binding.btBasket.setTextCenter(getString(R.string.merchant_landing_basket) + if (count > 0) " " + getString(R.string.basket_review_order_amount, count.toString()) else "")
    }
    override fun showBanner(value: String) {}
    override fun showChatNotification(value: OrderMenuDisplay, softOrder: OrderingProcessDisplay?) {}
    override fun showLink(value: String) {}
    override fun showInfo(value: String) {}
    override fun showMessage(value: String) {}
    override fun showOrderStatus(value: String, min: Long?, max: Long?) {}
    override fun showLoading4() {}
    override fun hideProgress() {}
    override fun showNoConnection() {}
    override fun hideKeyboard6() {}
    override fun showOrder(value: OrderingProcessDisplay?) {}
    override fun showSearchResults(result: MenuDisplay) {}
    override fun showProducts(result: MenuDisplay) {}
    override fun showCount(value: Int) {}
    override fun showLocation(latitude: Double, longitude: Double) {}
    override fun showVoucher(errorDisplay: ErrorDisplay) {}
    override fun refresh() {}
    override fun showCategories(items: ArrayList<MerchantMenuDisplay>) {}
    override fun showNotifications(items: ArrayList<MerchantMenuDisplay>) {}
    override fun showPriceRange(min: Long?, max: Long?) {}
    override fun showRange(min: Long?, max: Long?) {}
    override fun showSuccess() {}
    override fun hideEmptyState() {}
    override fun showEmptyState() {}
    override fun showRetry4() {}
    // The heart's change, handed back to whoever opened the page (the favourites list drops an unfavourited shop).
    override fun setItemSelected(shopId: Long, isChecked: Boolean) =
        setResult(101, Intent().putExtra("RESULT_DATA_SHOP_ID", shopId).putExtra("RESULT_DATA_FAV_STATUS", isChecked))
    override fun setPage(value: Int) {}
    override fun setCount(value: Int) {}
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
