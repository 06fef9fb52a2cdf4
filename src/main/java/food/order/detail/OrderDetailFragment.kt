/*
 * Shows the detail screen for one past order and opens follow-up screens from it. Arguments
 * written by newInstance are copied into fields in onViewCreated, and this fragment is then
 * attached to the injected BasketPresenter as its view. The OrderView methods fill the view state:
 * they build the adapter, store two display models, bind the reorder button, show dialogs and
 * start other activities. Reordering goes from the button to presenter.loadOrder, and showMessage
 * offers new or same items; from there dialogs lead to a basket fetch, an add-to-cart analytics
 * event and the merchant landing screen.
 */
package food.order.detail

import app.orderdetail.OrderDetailAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.components.IntentFactory as AppFacade
import ordering.basket.BasketPresenter
import com.linecorp.lich.component.lazyComponent
import app.ui.binding.MyOrderDetailBinding
import app.deliverypoint.LandingDataDisplay
import ui.dialog.ButtonDialog
import ui.dialog.GradientButtonDialog
import app.common.enums.BannerType
import app.common.enums.OrderScreen
import app.common.enums.UserType
import app.error2.ErrorDisplay
import app.fragments.BaseFragment
import loader.ComponentContract as HelpFacade
import app.listener.ProgressListener
import app.listener.ValueConsumer
import app.orderdisplay.OrderDetailDisplay
import app.intent2.IntentFactory as OrderFacade
import app.order4.ListOrderMenu
import app.order.view.OrderView
import org.json.JSONArray
import org.json.JSONObject
import app.dialog.ConfirmDialog
import app.consent.model2.EntryPoint
import app.consent.model2.ScreenDestination as EntryPointOrderTrackingType
import app.rating4.RatingLandingDisplay
import sharing.IntentFactory as RatingFacade
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.`in`.robinhood.R
import app.orders.tracking.OrderNotificationPresenter
import ui.ViewUtils
import util.ifTrueGet
import util.orZero
import util.orZeroLong
import javax.inject.Inject

/**
 * The host activity must implement Listener, because onAttach casts to it. The fragment itself is
 * handed to presenter.attachView, and accept opens a merchant landing screen for a given display.
 */
class OrderDetailFragment : BaseFragment(), OrderView, ProgressListener, ValueConsumer<LandingDataDisplay> {

    /**
     * Set in onCreateView; every method that touches views relies on that having run first.
     */
    private lateinit var binding: MyOrderDetailBinding

    @Inject
    lateinit var chatPresenter: OrderNotificationPresenter

    /**
     * Attached in onViewCreated and detached in onDestroyView, so its link to this view lasts only
     * as long as the view does.
     */
    @Inject
    lateinit var presenter: BasketPresenter;
    /**
     * Created by hideLoading8 or showEmptyState and put on the list only in updateTitle. Safe
     * calls skip the work while it is null, and it is cleared in onDestroyView.
     */
    private var orderAdapter: OrderDetailAdapter? = null
    private var listener: Listener? = null
    /**
     * Used by updateTitle to choose whether the reorder button shows. Null leaves the button as
     * laid out.
     */
    private var entryPoint: EntryPointOrderTrackingType? = null
    /**
     * Set only by showDetails. reorderOrder and the reorder dialog read its shopId and shopName,
     * so showDetails must run first or the lateinit read throws.
     */
    private lateinit var displayOrderDetail: OrderDetailDisplay
    /**
     * Set only by showSummary, apart from displayOrderDetail. trackAddToCart, showError,
     * navigateBack and refresh read it and rely on showSummary having run.
     */
    private lateinit var orderDetail: OrderDetailDisplay
    private var orderId: String? = null
    private val orderFacade by lazyComponent(OrderFacade)
    private val ratingFacade by lazyComponent(RatingFacade)
    /**
     * Only true makes dismiss schedule the delayed back press.
     */
    private var showTipMessage: Boolean? = false
    /**
     * Bound to the main looper, so the delayed back press runs on the UI thread.
     */
    private val tipHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so that removeCallbacks in onDestroyView cancels exactly the runnable
     * that dismiss posted.
     */
    private val goBackRunnable = Runnable { goBackFromDelay() }
    private val appFacade by lazyComponent(AppFacade)
    private val helpFacade by lazyComponent(HelpFacade)
    private val landingFacade by lazyComponent(LandingFacade.Companion)

    /**
     * Implemented by the host activity; showSummary passes it the order date as the title.
     */
    interface Listener {
        fun onTitleChanged(title: String)
    }

    /**
     * Reads the three keys that newInstance writes. onViewCreated calls this before anything uses
     * orderId. With no arguments, all three fields keep their defaults.
     */
    private fun getArgument() {
        if (arguments != null) {
            entryPoint = arguments?.getSerializable("ENTRY_POINT_TYPE_EXTRA") as EntryPointOrderTrackingType
            orderId = arguments?.getString("MY_ORDER_ID_EXTRA")
            // Bundle.getBoolean already returns false for a missing key, so an absent flag acts
            // like false.
            showTipMessage = arguments?.getBoolean("MY_ORDER_TIP_MESSAGE_EXTRA") ?: false

        }
    }

    /**
     * Steps back once through the back-press dispatcher; does nothing if the fragment no longer
     * has an activity.
     */
    private fun goBackFromDelay() {
        activity?.apply {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun openMerchant(landingDataDisplay: LandingDataDisplay) {
        activity?.apply {
            startActivity(
                LandingMerchantActivity.createIntent(
                    this,
                    landingDataDisplay,
                    EntryPoint.OTHER
                )
            )
        }
    }

    /**
     * Sends one event. Item id and name may be null and are passed as they are; the order id goes
     * under order_id_old.
     */
    private fun logReorderEvent(
        eventName: String,
        itemId: Long?,
        itemName: String?,
        orderId: String
    ) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("param_id", itemId),
            AnalyticsKeyValueParam("param_name", itemName),
            AnalyticsKeyValueParam("order_id_old", orderId)
        )
    }

    /**
     * Builds one Bundle per menu of the fetched order, then sends a single add_to_cart event
     * marked as a reorder. The event's value is the total of orderDetail, so showSummary must have
     * run.
     */
    private fun trackAddToCart(orderMenu: ListOrderMenu) {
        val items = ArrayList<Bundle>()
        for (menu in orderMenu.listOrderMenuDisplay) {
            // Flattens every item of every modifier group of this menu into one array of id, name
            // and price objects.
            val modifierItems = JSONArray()
            for (m in menu.menuModifiers) {
                for (d in m.items) {
                    val item = JSONObject()
                    item.put("item_id", d.id)
                    item.put("item_name", d.name)
                    item.put("price", d.price)
                    modifierItems.put(item)
                }
            }
            var itemVariant = modifierItems.toString()
            // Analytics parameter values are capped at 100 characters
            ifTrueGet(itemVariant.length > 100) {
                // For example, a 130-character JSON string keeps only its first 100 characters,
                // which can cut the JSON in the middle of a value.
                itemVariant = itemVariant.substring(0, 100)
            }
            items.add(
                Bundle().apply {
                    // A missing menu id is sent as "0", and a missing price as 0.0.
                    putString("item_id", menu.menuId.orZeroLong().toString())
                    putString("item_name", menu.name)
                    putDouble("price", menu.price.orZero())
                    putString("item_variant", itemVariant)
                }
            )
        }
        sendFirebaseEventAndParam(
            AnalyticsEvent("add_to_cart"),
            AnalyticsKeyValueParam("shop_id", orderMenu.shopId),
            AnalyticsKeyValueParam("order_id_old", orderMenu.oldOrderId),
            AnalyticsKeyValueParam("basket_id", orderMenu.basketId),
            AnalyticsKeyValueParam("shop_name", orderMenu.shopName),
            AnalyticsKeyValueParam("is_reorder", true),
            AnalyticsKeyValueParam("item_list_id", orderMenu.shopId),
            AnalyticsKeyValueParam("item_list_name", orderMenu.shopName),
            AnalyticsKeyValueParam("merchant_id", orderMenu.merchantId),
            AnalyticsKeyValueParam("currency", "THB"),
            AnalyticsKeyValueParam("value", orderDetail.amount.total.orZero()),
            AnalyticsKeyValueParam("items", items),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_ordersummreord_popup))
        )
    }

    /**
     * Reads the order id straight from arguments rather than from the orderId field; a missing id
     * is sent as "".
     */
    private fun logLandingView() {
        val setUserId = arguments?.getString("MY_ORDER_ID_EXTRA") ?: ""
        sendFirebaseEventAndParam(
            AnalyticsEvent("food_ordersumm_landing_view"),
            AnalyticsKeyValueParam("order_id", setUserId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_ordersummreord_popup))
        )
    }

    private fun logSameItemReorderClick(
        eventName: String,
        orderId: String,
        shopId: Long,
        shopName: String
    ) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("order_id", orderId),
            AnalyticsKeyValueParam("shop_id", shopId),
            AnalyticsKeyValueParam("shop_name", shopName),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_ordersummreord_popup))
        )
    }

    private fun logReorderClick(
        eventName: String,
        orderId: String
    ) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("order_id", orderId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_ordersumm_screen))
        )
    }

    /**
     * setOnClickListener replaces any earlier listener, so each updateTitle call rebinds the
     * button with the id it was given.
     */
    private fun bindReorderButton(orderId: String) {
        val button = binding.btReorder
        button.setOnClickListener {
            reorderOrder(orderId, it)
        }
    }

    private fun reorderOrder(orderId: String, view: View) {
        // Takes the shop id from displayOrderDetail, so showDetails must have run. The presenter
        // gets a LandingDataDisplay that holds only that id.
        val shopId = displayOrderDetail.shopId.toLong().orZeroLong()
        presenter.loadOrder(orderId, LandingDataDisplay(id = shopId))
    }

    /**
     * Asks the user to confirm clearing the current basket before a same-items reorder. Cancel
     * only dismisses the dialog.
     */
    private fun showRemoveBasketDialog(
        orderId: String,
        basketId: String?,
        display: LandingDataDisplay,
    ) {
        val dialog = GradientButtonDialog(requireContext()).newTransparentDialog()
            .setTitleText(getString(R.string.basket_check_popup_title))
            .setDescription(getString(R.string.basket_check_popup_desc))
            .setGradientButton(
                getString(R.string.basket_check_popup_cancel),
                { dialog, _ -> dialog.dismiss() })
            .setButton(
                getString(R.string.basket_check_popup_confirm),
                { dialog, _ ->
                    dialog.dismiss()
                    logReorderEvent(
                        "reorder_popup_remove_basket_item_confirm",
                        display.id,
                        display.name,
                        orderId
                    )
                    // The basket is refreshed before the old order's menu is fetched.
                    // trackAddToCart and openMerchant run only in fetchOrderMenu's callback, so
                    // the merchant screen opens after the menu arrives.
                    presenter.refreshBasket()
                    presenter.fetchOrderMenu(orderId = orderId, basketId = basketId) {
                        trackAddToCart(it)
                        openMerchant(landingDataDisplay = display)
                    }
                }
            )
        dialog.show()
        // Logged once show() has been called, separate from the confirm event logged in the button
        // handler.
        logReorderEvent(
            "reorder_popup_remove_basket_item",
            display.id,
            display.name,
            orderId
        )
    }

    /**
     * Shows the reorder choice dialog. New items logs two events and opens the merchant screen
     * without fetching the old menu. Same items logs two events, then either fetches the menu
     * directly or goes through showRemoveBasketDialog first.
     */
    override fun showMessage(
        isCartEmpty: Boolean,
        orderId: String,
        basketId: String?,
        display: LandingDataDisplay
    ) {
        ButtonDialog(requireContext()).newTransparentDialog()
            .setCancelableFlag(true)
            .setTitleText(getString(R.string.reorder_popup_title))
            .setDescription(getString(R.string.reorder_popup_desc))
            .setGradientButton(getString(R.string.reorder_popup_new_items)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                logReorderEvent(
                    "reorder_popup_new_item",
                    display.id,
                    display.name,
                    orderId
                )
                // display.id is sent as shop_id, with null becoming 0. The shop name comes
                // from displayOrderDetail, with null becoming "".
                logSameItemReorderClick(
                    "food_ordersumm_newreord_click",
                    orderId,
                    display.id.orZeroLong(),
                    displayOrderDetail.shopName ?: ""
                )
                openMerchant(display)
            }
            .setButton(getString(R.string.reorder_popup_same_items)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                logReorderEvent(
                    "reorder_popup_same_item",
                    display.id,
                    display.name,
                    orderId
                )
                logSameItemReorderClick(
                    "food_ordersumm_samereord_click",
                    orderId,
                    display.id.orZeroLong(),
                    displayOrderDetail.shopName ?: ""
                )
                // An empty cart goes straight to the menu fetch. Otherwise the user must first
                // confirm in showRemoveBasketDialog.
                if (isCartEmpty) {
                    presenter.fetchOrderMenu(orderId = orderId, basketId = basketId) {
                        trackAddToCart(it)
                        openMerchant(landingDataDisplay = display)
                    }
                } else {
                    showRemoveBasketDialog(
                        orderId = orderId,
                        basketId = basketId,
                        display = display
                    )
                }
            }
            .show()
        // These two events fire when the dialog appears, before the user picks a button.
        logReorderClick("food_ordersumm_reord_click", orderId)
        logReorderEvent(
            "order_history_reorder_popup",
            display.id,
            display.name,
            orderId
        )
    }

    /**
     * Starts the activity only inside completeOrder's callback, passing order data built from both
     * preference helpers and the FOOD banner type. A null orderId is passed as "".
     */
    override fun showLoading8() {
        chatPresenter.completeOrder((orderId ?: "")) {
            val context = requireContext()
            val intent = RobinhoodFlutterActivity.createIntent(
                context,
                "veronica",
                "chat",
                RobinhoodFlutterActivity.createOrderDataWithDefaults(
                    encryptedPref = encryptedSharedPreferenceHelper,
                    orderId = orderId ?: "",
                    prefs = preferencesHelper,
                    bannerType = BannerType.FOOD
                )
            )
            startActivity(intent)
        }
    }

    override fun hideLoading8() {
        // hideLoading8 and showEmptyState each make a new adapter that shares the presenter and
        // differ only in the boolean passed. The list shows it only after updateTitle runs.
        orderAdapter = OrderDetailAdapter(this, true, presenter)
    }

    override fun showEmptyState() {
        orderAdapter = OrderDetailAdapter(this, false, presenter)
    }

    /**
     * Shows a dialog built from the rating-timeout strings, with orderDetail.ratableTimeout filled
     * into the subtitle; OK only dismisses it. Does nothing once the fragment has no context.
     */
    override fun showError() {
        context?.apply {
            ConfirmDialog(this).newTransparentDialog()
                .setTitleText(getString(R.string.popup_rating_timeout_title))
                .setDescription(
                    getString(
                        R.string.popup_rating_timeout_subtitle,
                        orderDetail.ratableTimeout.toString()
                    )
                )
                .setSecondaryButton(getString(R.string.common_dialog_ok)
                ) { dialog, _ -> dialog.dismiss() }
                .show()
        }

    }

    /**
     * Logs a report click with the order id from arguments, or "" if missing, then opens the
     * activity that helpFacade builds.
     */
    override fun onRetry() {
        val orderId = arguments?.getString("MY_ORDER_ID_EXTRA") ?: ""
        logReorderClick(
            "food_ordersumm_report_click",
            orderId
        )

        activity?.apply {
            startActivity(helpFacade.createIntent())
        }
    }

    /**
     * Builds three intents (landing as a NORMAL user, cart, then rating for this order's shop and
     * id) and starts them as one stack in that order. finishAffinity then closes this activity and
     * those below it in the same task.
     */
    override fun navigateBack() {
        activity?.run {
            val landingIntent = landingFacade.createIntentLandingActivity(
                userType = UserType.NORMAL.name
            )
            val cartIntent = appFacade.createCartIntent()
            val ratingIntent = ratingFacade.createIntent(
                bannerType = BannerType.FOOD.name,
                ratingLandingDisplay = RatingLandingDisplay(
                    entryPoint = OrderScreen.ORDER_HISTORY,
                    shopId = orderDetail.shopId,
                    orderId = orderDetail.orderId,
                )
            )
            startActivityWithStackBuilder(listOf(landingIntent, cartIntent, ratingIntent))
            finishAffinity()
        }
    }

    /**
     * Each progress change closes the presenter's view.
     */
    override fun onProgressChanged() {
        presenter.closeView()
    }

    override fun accept(display: LandingDataDisplay) {
        activity?.apply {
            startActivity(
                LandingMerchantActivity.createIntent(
                    this,
                    display,
                    EntryPoint.OTHER
                )
            )
        }
    }

    /**
     * When the tip flag is true, posts the back press to run 30000 ms (30 s) later; onDestroyView
     * cancels it if the view goes first.
     */
    override fun dismiss() {
        if (showTipMessage == true) {
            with(binding) {
                tipHandler.postDelayed(goBackRunnable, 30000)
            }
        }
    }

    /**
     * Starts the intent from appFacade.createDialIntent, built from the given string and
     * appFacade's authority.
     */
    override fun showToast(urlPDF: String) {
        activity?.apply {
            startActivity(
                appFacade.createDialIntent(
                    urlPDF,
                    appFacade.getAuthority()
                )
            )
        }
    }

    /**
     * The title string also becomes the order id that the reorder button later passes, with null
     * turned into "". The adapter is put on the list here, so it must be created before this call
     * to appear.
     */
    override fun updateTitle(title: String?, isSending: Boolean) {
        binding.rvOrder.setAdapter(orderAdapter)
        bindReorderButton(title ?: "")
        entryPoint?.let {
            orderAdapter?.let { adapter ->
                adapter.setEntryPoint(it)
            }
            // Compared by name. ORDER_TRACKING hides the button; any other entry point shows it
            // with the order-again text.
            if (EntryPointOrderTrackingType.ORDER_TRACKING.name == it.name) {
                ViewUtils.hide(binding.btReorder)
            } else {
                with(binding.btReorder) {
                    ViewUtils.show(this)
                    text = getString(R.string.history_detail_order_again)
                }
            }
        }
        orderAdapter?.let { orderAdapter ->
            orderAdapter.setSending(isSending)
        }
    }

    /**
     * Starts the intent from orderFacade.createPaymentIntent, filled with the order, driver and
     * shop fields of orderDetail and the MY_ORDER destination.
     */
    override fun refresh() {
        activity?.apply {
            startActivity(
                orderFacade.createPaymentIntent(
                    orderId = orderDetail.orderId,
                    driverName = orderDetail.driver.name,
                    driverAvatar = orderDetail.driver.image,
                    driverPhone = orderDetail.driver.phone,
                    shopName = orderDetail.shopName,
                    screenDestination = EntryPointOrderTrackingType.MY_ORDER.name,
                    bannerType = BannerType.FOOD.name,
                    ratableType = orderDetail.ratableType,
                    shopId = orderDetail.shopId
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement Listener.
        listener = context as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the returned root to the container.
        binding = MyOrderDetailBinding.inflate(layoutInflater);
        return binding.root
    }

    /**
     * Cancels any pending back press and drops the adapter and entry point before detaching the
     * presenter, so nothing scheduled or held outlives the view.
     */
    override fun onDestroyView() {
        tipHandler.removeCallbacks(goBackRunnable)
        orderAdapter = null
        entryPoint = null
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // orderId is already set here, because onViewCreated runs before onStart.
        chatPresenter.rejectOrder(orderId ?: "")
    }

    /**
     * Order matters: getArgument fills orderId before the presenter is attached and asked to
     * authenticate, and a missing report flag counts as false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgument()
        presenter.attachView(this)
        val ratable = arguments?.getBoolean("MY_ORDER_DETAIL_SHOW_REPORT_EXTRA") ?: false
        presenter.authenticateReviewOrder(orderId, ratable, getCurrentLanguage() ?: "")
        // If the callback arrives before an adapter exists, the safe call drops the refund result.
        chatPresenter.refundOrder((orderId ?: "")) { isRefund ->
            orderAdapter?.setRatingEnabled(isRefund)
        }
        logLandingView()
    }

    override fun showDetails(display: OrderDetailDisplay) {
        displayOrderDetail = display
    }

    override fun showErrorDialog(errorDisplay: ErrorDisplay) {
        activity?.apply {
            ConfirmDialog(this).newTransparentDialog()
                .setTitleText(errorDisplay.title ?: "")
                .setDescription(errorDisplay.message ?: "")
                .setSecondaryButton(getString(R.string.common_dialog_ok)
                ) { dialog, _ -> dialog.dismiss(); this.finish() }
                .show()
        }

    }

    /**
     * Passes the display to the adapter if there is one, sends the order date to the host as the
     * title, and stores the display for later reads.
     */
    override fun showSummary(display: OrderDetailDisplay) {
        orderAdapter?.let { orderAdapter ->
            orderAdapter.setOrderDetail(display)
        }
        listener?.let { listener ->
            listener.onTitleChanged(display.orderDate)
        }
        orderDetail = display

    }

    companion object {

        /**
         * Writes the four keys that getArgument reads back; each key must match on both sides, or
         * that value falls back to its default.
         */
        @JvmStatic
        fun newInstance(
            showReport: Boolean,
            orderId: String,
            showTipMessage: Boolean,
            entryPoint: EntryPointOrderTrackingType
        ): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            val arguments = Bundle()
            arguments.putBoolean("MY_ORDER_DETAIL_SHOW_REPORT_EXTRA", showReport)
            arguments.putString("MY_ORDER_ID_EXTRA", orderId)
            arguments.putBoolean("MY_ORDER_TIP_MESSAGE_EXTRA", showTipMessage)
            arguments.putSerializable("ENTRY_POINT_TYPE_EXTRA", entryPoint)
            fragment.arguments = arguments
            return fragment
        }
    }
}
