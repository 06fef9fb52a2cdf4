/*
 * Shows the modifier options for one menu item and drives a cart button, while
 * MenuModifierPresenter makes every decision. The fragment is the presenter's view and the
 * adapter's listener: taps and selections go to the presenter, which calls back into methods such
 * as clearSession, refreshMenuItem, updateCartButton and trackViewItem. onViewCreated reads the
 * arguments first, then attaches the presenter, subscribes to order-status updates and loads the
 * item. The presenter's callbacks fill in shared fields: trackViewItem sets orderMenu, and the
 * order-status listener sets orderTracking and orderTrackingReady. Later presenter calls, the
 * click handlers and the analytics events all read these fields.
 */
package app.food.menumodifier

import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.basket2.BasketOrder
import app.tracking.BrazeEvent
import app.tracking.BrazeKeyValueParam
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.components.SessionTracker
import app.dialog.ConfirmDialog
import app.display.LandingMerchantDisplay
import app.fragments.BaseFragment
import app.firestore.callback.FirestoreQueryListener
import app.listener.MenuModifierListener
import app.listener.ValueConsumer
import app.common.enums.BannerType
import app.error2.ErrorDisplay
import app.order.display.OrderTrackingDisplay
import app.ordering.OrderingProcessDisplay
import app.presenter.MenuModifierPresenter
import app.util2.formatWithGrouping
import app.util2.orFalse
import app.util2.orZero
import app.util3.ifTrueGet
import app.ui.binding.FragmentMenuModifierBinding
import app.view.MenuModifierView
import com.linecorp.lich.component.lazyComponent
import javax.inject.Inject
import ordering.menu.modifier.MenuModifierAdapter
import org.json.JSONArray
import org.json.JSONObject
import th.`in`.robinhood.R
import app.consent.model2.MenuAction as EntryPointMenuModifierType
import com.linecorp.lich.component.resolve
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.menumodifier.MenuModifierActivity
import ui.ViewUtils

/**
 * Holds no business logic: user input goes to the presenter, and the presenter's results come back
 * through the view overrides below.
 */
class FoodMenuModifierFragment : BaseFragment(), MenuModifierView, MenuModifierListener {

    /**
     * Must be injected before onViewCreated, which calls attachView, and before onDestroy, which
     * calls detachView.
     */
    @Inject
    lateinit var menuModifierPresenter: MenuModifierPresenter

    /**
     * Resolved on first .value access in subscribeOrderStatus; onDestroyView uses the same
     * instance to reset the listener.
     */
    private val repositoryLazy = lazyComponent<SessionTracker>(SessionTracker.loader)

    /**
     * Non-null from onCreateView until onDestroy; every view access goes through binding?., so
     * callbacks outside that window change nothing on screen.
     */
    private var binding: FragmentMenuModifierBinding? = null

    /**
     * The item being modified, taken from the arguments; it is passed to most presenter calls in
     * place of any display the adapter reports.
     */
    private var orderMenuDisplay: OrderMenuDisplay? = null

    /**
     * Stays null only when arguments are null, because Bundle.getLong returns 0 for a missing key.
     */
    private var shopId: Long? = null

    private var merchantData: LandingMerchantDisplay? = null

    private var orderProcessData: OrderingProcessDisplay? = null

    private var adapter: MenuModifierAdapter? = null

    /**
     * Only trackViewItem assigns this, so refreshOrder, showEmpty and the cart tracking pass null
     * until the presenter has called trackViewItem.
     */
    private var orderMenu: BasketOrder? = null

    /**
     * Set in onAttach only when the host is MenuModifierActivity; with any other host it stays
     * null and showError skips the callback.
     */
    private var listener: ValueConsumer<String>? = null

    private var orderTracking: OrderTrackingDisplay? = null

    /**
     * Becomes true when tracking data arrives and false again on a query error or a missing
     * document; orderTracking keeps its last value in both cases.
     */
    private var orderTrackingReady: Boolean = false

    /**
     * Kept so onDestroyView can unregister the same object that was registered.
     */
    private var orderStatusListener: FirestoreQueryListener? = null

    /**
     * Read by loadMenuItem in onViewCreated, so getArgument must have set it by then.
     */
    private lateinit var entryPoint: EntryPointMenuModifierType

    // region Init

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is held in a field so the view callbacks can reach the button, list and
        // error state.
        binding = FragmentMenuModifierBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroy() {
        // Clearing the binding before detaching means any presenter callback still in flight finds
        // no views.
        binding = null
        menuModifierPresenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated (subscribeOrderStatus).
        orderStatusListener?.let { repositoryLazy.value.reset(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: attachView, subscribeOrderStatus (orderProcessData) and loadMenuItem
        // (shopId, orderMenuDisplay, entryPoint) all read what it sets.
        getArgument()
        menuModifierPresenter.attachView(this)
        subscribeOrderStatus()
        menuModifierPresenter.loadMenuItem(shopId, orderMenuDisplay, entryPoint)
    }

    private fun getArgument() {
        arguments?.also {
            // These keys must match the ones newInstance writes.
            orderMenuDisplay = it.getParcelable("ORDER_MENU_DISPLAY_EXTRA")
            shopId = it.getLong("SHOP_ID_EXTRA")
            merchantData = it.getParcelable("MERCHANT_DATA_EXTRA")
            entryPoint = it.getSerializable("ENTRY_POINT_EXTRA") as EntryPointMenuModifierType
            orderProcessData = it.getParcelable("ORDER_PROCESS_DATA_EXTRA")
        }
    }

    // endregion Init

    // region Listener

    override fun onMenuItemSelected(selectedMenuDisplay: OrderMenuDisplay) {
        // Totals are recomputed against the basket held in orderMenu, which may still be null at
        // this point.
        menuModifierPresenter.updateMenuTotals(selectedMenuDisplay, orderMenu, entryPoint)
    }

    /**
     * selectedItem is ignored; the presenter gets the fragment's own orderMenuDisplay.
     */
    override fun onSessionUpdate(
        display: MenuModifierItemDisplay,
        isChecked: Boolean,
        selectedItem: MenuModifierDisplay?
    ) = menuModifierPresenter.setModifierSelected(display, isChecked, orderMenuDisplay)

    override fun onNoteInserted(note: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("restaurant_detail_merchant_insert_note"),
            AnalyticsKeyValueParam("value", note)
        )
    }

    override fun onItemsSelected(itemsSelected: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("basket_incart_menu_modify_selected_items"),
            AnalyticsKeyValueParam("value", itemsSelected)
        )
    }

    override fun onSessionLoaded(
        display: MenuModifierItemDisplay,
        selectedModifier: MenuModifierDisplay?
    ) = menuModifierPresenter.selectModifierItem(display, orderMenuDisplay, selectedModifier)

    // endregion Listener

    // region View

    override fun onIncreaseQuantityClicked() {
        menuModifierPresenter.incrementQuantity(orderMenuDisplay)
    }

    override fun onViewPaused() {
        // need this for do nothing for now
    }

    override fun onDecreaseQuantityClicked() {
        menuModifierPresenter.decrementQuantity(orderMenuDisplay)
    }

    /**
     * The price parameter is not used; the click finishes the host and then sends the cancel and
     * remove_from_cart events.
     */
    override fun showRemoveCartButton(menu: OrderMenuDisplay, price: Double) {
        binding?.btBasket?.apply {
            text = getString(R.string.basket_modal_cancel_order_button)
            isEnabled = true
            ViewUtils.onClick(this) {
                // finishScreen finishes the host activity; the remove tracking below is still sent
                // afterwards.
                finishScreen()
                sendFirebaseEventAndParam(
                    AnalyticsEvent("restaurant_detail_merchant_cancel"),
                    AnalyticsKeyValueParam("value", menu.menuId)
                )
                trackCartEvent("remove_from_cart", menu)
            }
        }
    }

    override fun clearSession() {
        binding?.run {
            ViewUtils.show(csLayoutMenuModifier)
            // Each call builds a new adapter and stores it in the field; updateCartButton ignores
            // updates until this has run, because it checks adapter != null.
            val adapter = MenuModifierAdapter(this@FoodMenuModifierFragment)
            val layoutMgr = LinearLayoutManager(context)
            rvMenuModifyList.layoutManager = layoutMgr
            rvMenuModifyList.adapter = adapter
            rvMenuModifyList.setHasFixedSize(true)
            this@FoodMenuModifierFragment.adapter = adapter
        }
    }

    override fun refreshMenuItem(orderMenuDisplay: OrderMenuDisplay) {
        // Does nothing until clearSession has created the adapter.
        adapter?.updateMenu(orderMenuDisplay, orderMenu)
    }

    override fun refreshOrder() {
        // The cache is filled with basket, shop and merchant data before the selection is
        // submitted from that basket.
        menuModifierPresenter.populateOrderCache(orderMenu, shopId, merchantData)
        menuModifierPresenter.submitMenuSelection(orderMenu, orderMenuDisplay, entryPoint)
    }

    override fun showRemoveButton(selectedMenuDisplay: OrderMenuDisplay) {
        binding?.btBasket?.apply {
            text = getString(R.string.basket_modal_cancel_order_button)
            isEnabled = true
            ViewUtils.onClick(this) {
                // Unlike showRemoveCartButton, this click keeps the screen open and submits the
                // order through showEmpty.
                showEmpty()
                sendFirebaseEventAndParam(
                    AnalyticsEvent("restaurant_detail_merchant_cancel"),
                    AnalyticsKeyValueParam("value", selectedMenuDisplay.menuId)
                )
                trackCartEvent("remove_from_cart", selectedMenuDisplay)
            }
        }
    }

    override fun updateCartButton(
        orderMenuDisplay: OrderMenuDisplay,
        isButtonEnable: Boolean,
        newTotal: Double,
        cartButtonStr: Int
    ) {
        binding?.btBasket?.apply {
            // Text, enabled state and click handler are only set once the adapter exists. newTotal
            // is formatted with formatWithGrouping and passed as the format argument of the
            // cartButtonStr string resource.
            if (adapter != null) {
                text = getString(cartButtonStr, newTotal.formatWithGrouping() )
                isEnabled = isButtonEnable
                ViewUtils.onClick(this) {
                    // The lambda reads orderTracking and orderTrackingReady when it is clicked, so
                    // it sees any tracking update that arrived after this method ran.
                    menuModifierPresenter.openOrderMenu(
                        entryPoint, orderMenuDisplay, orderTracking,
                        orderProcessData, orderTrackingReady
                    )
                }
            }
        }
    }

    /**
     * Only orderMenuDisplay is used; orderName, menuId, price and quantity are ignored.
     */
    override fun onItemAddedToCart(
        orderName: String,
        menuId: Long,
        price: Long,
        quantity: Long,
        orderMenuDisplay: OrderMenuDisplay?
    ) {
        // track add to product only when not cancel item from basket
        if (binding?.btBasket?.text != getString(R.string.basket_modal_cancel_order_button)) {
            // Cancel mode is detected by the button text, which showRemoveButton and
            // showRemoveCartButton set to the cancel string.
            trackCartEvent("add_to_cart", orderMenuDisplay)
        }
    }

    override fun showContent() {
        // Only sends the over-limit analytics event; no view changes.
        sendFirebaseEvent2(
            AnalyticsEvent("basket_incart_menu_mod_over_limit_order")
        )
    }

    override fun finishScreen() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.finish()
    }

    override fun showEmpty() {
        menuModifierPresenter.submitOrder(orderMenu, orderMenuDisplay, entryPoint, shopId, merchantData)
    }

    override fun openLanding() {
        activity?.let {
            // CLEAR_TOP with SINGLE_TOP reuses an existing landing activity, finishes everything
            // above it and delivers the intent to that instance instead of creating a new one.
            it.startActivity(
                (it resolve LandingFacade).createIntentLandingActivity()
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
            )
        }
    }

    override fun showError(errorDisplay: ErrorDisplay) {
        binding?.customStateNotFound?.run {
            // The not-found state shows the error's title and message.
            ViewUtils.show(this)
            setTitleText(errorDisplay.title)
            setDescriptionText(errorDisplay.message)
        }
        listener?.accept("")
    }

    override fun showErrorDialog(orderId: String) {
        activity?.let {
            val titleStr = it.getString(R.string.menu_modifier_error_dialog_title)
            val messageStr = it.getString(R.string.menu_modifier_error_dialog_message)
            val buttonStr = it.getString(R.string.common_dialog_ok)

            // The dialog cannot be dismissed, so its single button, which leads to
            // onMenuNotFoundConfirmed, is the only way out.
            ConfirmDialog(it)
                .newTransparentDialog()
                .setTitleText(titleStr)
                .setDescription(messageStr)
                .setSecondaryButton(buttonStr) { dialog: DialogInterface, _: Int ->
                    onMenuNotFoundConfirmed(orderId, dialog)
                }.setDismissable(false)
                .show()
        }
    }

    private fun onMenuNotFoundConfirmed(orderId: String, dialog: DialogInterface) {
        // Navigates to landing first, then records the event tagged with the order id.
        openLanding()
        sendFirebaseEventAndParam(
            AnalyticsEvent("basket_incart_menu_mod_not_found_driver"),
            AnalyticsKeyValueParam("orderId", orderId)
        )
    }

    override fun trackAddToCartClick(merchantId: String, shopId: String, shopName: String) {
        sendBrazeEvent(
            BrazeEvent("bz_food_addtocart_click"),
            BrazeKeyValueParam("merchant_id", merchantId),
            BrazeKeyValueParam("shop_id", shopId),
            BrazeKeyValueParam("shop_name", shopName)
        )
    }

    override fun trackViewItem(listOrderMenuDisplay: BasketOrder) {
        // This is the only place orderMenu is assigned, so it must run before any method that
        // reads the basket.
        this.orderMenu = listOrderMenuDisplay

        // Item fields come from the fragment's display, and null values fall back through orZero
        // and orEmpty.
        val menuIdStr = orderMenuDisplay?.menuId.orZero().toString()
        val menuNameStr = orderMenuDisplay?.name.orEmpty()
        val priceDbl = orderMenuDisplay?.price.orZero()

        val itemBundle = Bundle().apply {
            putString("item_id", menuIdStr)
            putString("item_name", menuNameStr)
            putDouble("price", priceDbl)
        }

        var shopName = listOrderMenuDisplay.shopName
        var merchantId = listOrderMenuDisplay.merchantId.orZero()

        // When the basket has no shop name, the shop name and the merchant id are both taken from
        // merchantData, so the two values come from the same source.
        if (shopName.isEmpty()) {
            shopName = merchantData?.shop?.shopName.orEmpty()
            merchantId = merchantData?.merchantId.orZero()
        }

        sendFirebaseEventAndParam(
            AnalyticsEvent("view_item"),
            AnalyticsKeyValueParam("merchant_id", merchantId),
            AnalyticsKeyValueParam("shop_id", shopId),
            AnalyticsKeyValueParam("shop_name", shopName),
            AnalyticsKeyValueParam("item_list_id", shopId),
            AnalyticsKeyValueParam("item_list_name", shopName),
            AnalyticsKeyValueParam("items", arrayOf(itemBundle)),
            AnalyticsKeyValueParam("currency", "THB"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_basketitem_screen))
        )
    }

    override fun onOrderTrackingUpdated(orderTrackingDisplay: OrderTrackingDisplay) {
        // Stores the tracking data and marks it ready for the cart button's openOrderMenu call.
        this.orderTracking = orderTrackingDisplay
        this.orderTrackingReady = true
    }

    override fun trackAppsFlyerAddToCart(selectedMenuDisplay: OrderMenuDisplay) {
        // Reports the selected item's quantity, price, id and name to AppsFlyer.
        sendAppsFlyerEventAndParam(
            AppFlyerEvent("af_add_to_cart_food"),
            AppFlyerKeyValueParam("af_quantity", selectedMenuDisplay.quantity),
            AppFlyerKeyValueParam("af_price", selectedMenuDisplay.price),
            AppFlyerKeyValueParam("af_menu_id", selectedMenuDisplay.menuId),
            AppFlyerKeyValueParam("af_menu_name", selectedMenuDisplay.name)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only this host type receives error callbacks through listener.
        if (context is MenuModifierActivity) {
            listener = context
        }
    }

    /**
     * Builds a cart event. Each modifier item of selectedMenuDisplay becomes a JSON object in
     * items, and its price is added to totalItemPrice.
     */
    private fun trackCartEvent(event: String, selectedMenuDisplay: OrderMenuDisplay?) {

        val items = JSONArray()
        var totalItemPrice: Double = 0.0

        selectedMenuDisplay?.menuModifiers?.forEach { menuModifiers ->
            menuModifiers.items.forEach { item ->
                val obj = JSONObject().apply {
                    put("item_id", item.id)
                    put("item_name", item.name)
                    put("price", item.price)
                }
                items.put(obj)
                totalItemPrice += item.price
            }
        }

        var itemVariantStr = items.toString()
        // item_variant is capped at 100 characters; a longer serialized array is cut at that
        // length.
        ifTrueGet(itemVariantStr.length > 100) {
            itemVariantStr = itemVariantStr.substring(0, 100)
        }

        val menuIdStr = orderMenuDisplay?.menuId.orZero().toString()
        val menuNameStr = orderMenuDisplay?.name.orEmpty()
        val priceDbl = orderMenuDisplay?.price.orZero()

        val itemBundle = Bundle().apply {
            putString("item_id", menuIdStr)
            putString("item_name", menuNameStr)
            putDouble("price", priceDbl)
            putString("item_variant", itemVariantStr)
        }

        // Example: base price 100 with modifiers 20 and 15 gives 135, and a quantity of 2 makes
        // the value 270. With a quantity of 0 or less, the value stays at 135.
        var totalValue = selectedMenuDisplay?.price.orZero() + totalItemPrice
        val quantity = selectedMenuDisplay?.quantity.orZero()
        if (quantity > 0) {
            totalValue *= quantity
        }

        sendFirebaseEventAndParam(
            AnalyticsEvent(event),
            AnalyticsKeyValueParam("merchant_id", orderMenu?.merchantId.orZero()),
            AnalyticsKeyValueParam("basket_id", orderMenu?.basketId.orEmpty()),
            AnalyticsKeyValueParam("shop_id", shopId),
            AnalyticsKeyValueParam("shop_name", orderMenu?.shopName.orEmpty()),
            AnalyticsKeyValueParam("item_list_id", shopId),
            AnalyticsKeyValueParam("item_list_name", orderMenu?.shopName.orEmpty()),
            AnalyticsKeyValueParam("currency", "THB"),
            AnalyticsKeyValueParam("value", totalValue),
            AnalyticsKeyValueParam("is_reorder", orderMenu?.isReorder.orFalse()),
            AnalyticsKeyValueParam("order_id_old", orderMenu?.oldOrderId.orEmpty()),
            AnalyticsKeyValueParam("items", arrayOf(itemBundle)),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_basketitem_screen))
        )
    }

    /**
     * Registers a listener that forwards raw order documents to the presenter under the FOOD
     * banner type and clears orderTrackingReady on a query error or a missing document. The
     * listener is stored so onDestroyView can reset it.
     */
    private fun subscribeOrderStatus() {
        // subscription of new Order Status
        repositoryLazy.value.register(object : FirestoreQueryListener {
            override fun processFirestoreDocumentRawData(rawData: List<Map<String, Any>>) {
                menuModifierPresenter.submitRawData(rawData, BannerType.FOOD.name)
            }

            override fun processFirestoreQueryException(e: Exception) {
                orderTrackingReady = false
            }

            override fun processFirestoreDocumentNotExists() {
                orderTrackingReady = false
            }
        }.also { orderStatusListener = it })
        // Asks for updates on the order-status-updates channel for the first order id in
        // orderProcessData; when that id is absent, the value comes from orEmpty.
        repositoryLazy.value.sendAlert(
            encryptedSharedPreferenceHelper.getUserId(),
            "order-status-updates",
            listOf(orderProcessData?.orderList?.firstOrNull()?.orderId.orEmpty())
        )
    }

    // endregion View

    companion object {
        /**
         * Writes the arguments under the keys getArgument reads; nullable values are stored as
         * given.
         */
        @JvmStatic fun newInstance(
            orderMenuDisplay: OrderMenuDisplay?,
            shopId: Long,
            merchantData: LandingMerchantDisplay?,
            entryPoint: EntryPointMenuModifierType?,
            orderProcessData: OrderingProcessDisplay?
        ): FoodMenuModifierFragment = FoodMenuModifierFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ORDER_MENU_DISPLAY_EXTRA", orderMenuDisplay)
                putLong("SHOP_ID_EXTRA", shopId)
                putParcelable("MERCHANT_DATA_EXTRA", merchantData)
                putSerializable("ENTRY_POINT_EXTRA", entryPoint)
                putParcelable("ORDER_PROCESS_DATA_EXTRA", orderProcessData)
            }
        }
    }
}
