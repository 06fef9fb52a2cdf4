/*
 * Shows one service's orders (FOOD, OTA, MART or EXPRESS) for one tab and acts as the view for
 * OrderHistoryPresenter. Launch arguments set tabIndex, serviceType and isFromFabNavigate, and
 * those values build the adapter. First load, pull-to-refresh and scrolling all send requests to
 * the presenter, choosing the method by serviceType and the status by tabIndex. The presenter
 * answers through the OrderView callbacks, which fill the adapter and update the paging state in
 * page, hasMoreOrder and isLoading. Once showTitles gives document ids, live status updates arrive
 * from Firestore. Row taps and reorder dialogs either call the presenter or start other screens,
 * and almost every action also sends an analytics event named by service, tab and
 * isFromFabNavigate.
 */
package app.myorder

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import app.environment.BookingRequest
import com.linecorp.lich.component.lazyComponent
import ui.dialog.ButtonDialog
import ui.dialog.GradientButtonDialog
import app.common.enums.ActivityStatus
import app.common.enums.BannerType
import app.common.enums.RequestPhase
import app.common.enums.ScreenSource
import app.common.enums.ShopListSource
import app.common.enums.UserType
import app.components.IntentFactory
import app.components.SessionTracker
import app.firestore.callback.FirestoreQueryListener
import injection.fragmentComponent
import logging.Logger
import app.pridenor.MartShopNavigator
import org.json.JSONArray
import org.json.JSONObject
import app.myorder.list.MyOrderAdapter
import app.order.binding.OrderFragmentBinding
import app.order.di.DaggerOrderComponent
import app.order3.ListMyOrderDisplay
import app.order3.OrderDisplay
import app.order3.OtaActivityDisplay
import app.order.api2.OrderHistoryPresenter
import app.order.api2.OrderView
import ui.common.ItemListener
import app.order4.ListOrderMenu
import app.order6.MyOrderItemType
import app.order6.OrderErrorType
import app.order6.OrderTab
import app.listeners.RefreshListener
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.features.order.activity.mart.MyOrderDetailMartActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.`in`.robinhood.order.R
import th.`in`.robinhood.R as AppR
import app.display2.OrderTrackingDisplay
import util.booleanOrFalse
import util.ifTrueGet
import util.isScrolledToBottom
import util.orZero
import util.orZeroInt
import util.orZeroLong
import util.setGone
import util.setVisible
import javax.inject.Inject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements four listener roles at once: ItemListener for row taps, OrderView for presenter
 * callbacks, RefreshListener for pull-to-refresh, and FirestoreQueryListener for live status
 * documents. All four share the mutable fields below, so a change to tabIndex or serviceType
 * changes what every later request and analytics event uses.
 */
class OrderListFragment : BaseFragment(), ItemListener, OrderView, RefreshListener,
    FirestoreQueryListener {

    /**
     * Filled by inject(). It is lateinit, so onViewCreated throws if it runs before injection has
     * happened.
     */
    @Inject
    lateinit var presenter: OrderHistoryPresenter
    /**
     * Built in setupRecyclerView and built again from scratch in removeById. It is lateinit, so
     * any OrderView callback that touches it (error, empty, loader or list updates) throws if it
     * arrives before setupRecyclerView has run.
     */
    private lateinit var orderAdapter: MyOrderAdapter
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through a safe call, so
     * view updates that arrive after the view is destroyed do nothing.
     */
    private var binding: OrderFragmentBinding? = null
    /**
     * Compared against OrderTab ordinals everywhere. It picks the RequestPhase or ActivityStatus
     * sent to the presenter and the tab part of analytics event and screen names.
     */
    private var tabIndex: Int = 0
    /**
     * The page number handed to loadOrders. Only showPageCount changes it. onViewCreated passes
     * its current value, while onRefreshing and removeById always pass 0.
     */
    private var page: Int = 0
    /**
     * Set only through setRefreshing. While it is false, neither scroll callback asks for another
     * page.
     */
    private var hasMoreOrder: Boolean = false
    /**
     * Stored by showTitles just before subscribeStatusUpdates reads it, so it holds the ids from
     * the latest showTitles call.
     */
    private var subscriptionDocumentIds: List<String>? = null
    /**
     * Chooses between the two analytics families used in this class: the superapp_* events when
     * false, and the food_/mart_ events when true.
     */
    private var isFromFabNavigate: Boolean = false
    /**
     * The accumulated list that showCoupon appends to and showCouponList replaces. It is also
     * handed to presenter.showOrderMaps when Firestore data arrives.
     */
    private val ordersList = arrayListOf<OrderDisplay>()
    /**
     * Passed by reference to every presenter load and refresh call. The fragment itself only reads
     * it, to skip scroll-triggered loads while it is true.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * Held as a BannerType name and matched with .name in every when. A string matching none of
     * the four branches makes loadOrders and refreshOrders send nothing.
     */
    private var serviceType: String = BannerType.FOOD.name

    companion object {
        /**
         * The three argument keys must match the ones getArgument reads, or the fragment falls
         * back to its defaults.
         */
        fun newInstance(page: Int, isFromFabClick: Boolean, serviceType: String) =
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("MY_ORDER_PAGE_EXTRA", page)
                    putBoolean("IS_FROM_FAB_NAVIGATE", isFromFabClick)
                    putString("SERVICE_TYPE_EXTRA", serviceType)
                }
            }
    }

    /**
     * Resolved lazily on first use through lazyComponent, like the two facades below.
     */
    private val appFacade: IntentFactory by lazyComponent(IntentFactory.loader)
    private val firestoreFacade: SessionTracker by lazyComponent(SessionTracker.loader)
    private val martFacade: MartShopNavigator by lazyComponent(MartShopNavigator.provider)
    /**
     * Set by showItemWithOptions and read when the "new items" button in showCartItem is pressed.
     * Until it is set, it stays MY_ORDER_ERROR, so no mart reorder click event is logged.
     */
    private var martStatus = MyOrderItemType.MY_ORDER_ERROR


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned root itself.
        binding = OrderFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must be attached before onRefresh and refreshOrders run, so presenter callbacks
        // have a target.
        presenter.setView(this)
        presenter.onRefresh()
        // Uses serviceType and page as they stand at this moment. serviceType starts as FOOD, and
        // page stays 0 until showPageCount changes it.
        refreshOrders(serviceType, page)
    }

    override fun onDestroyView() {
        // Dropping the binding here turns every later binding?. access into a no-op.
        binding = null
        // Undoes firestoreFacade.register(this) from subscribeStatusUpdates, so no more document
        // callbacks reach this fragment after its view is gone.
        firestoreFacade.reset(this)
        super.onDestroyView()
    }

    /**
     * The order matters. getArgument must run before setupRecyclerView, because the adapter is
     * built from tabIndex and serviceType. Landing analytics come last, so they see the tab and
     * service just read.
     */
    override fun refreshView() {
        getArgument()
        setupRecyclerView()
        setupScrollListener()
        setupRefreshLayout()
        if (isFromFabNavigate.not()) {
            sendLandingViewEvent()
        } else {
            logTabLanding()
        }
    }

    private fun getArgument() {
        // The CANCEL_TAB fallback applies only when arguments is null. Bundle.getInt returns 0 for
        // a missing key, so a missing key gives tabIndex 0.
        tabIndex = arguments?.getInt("MY_ORDER_PAGE_EXTRA") ?: OrderTab.CANCEL_TAB.ordinal
        // A missing key reads as false from Bundle.getBoolean.
        isFromFabNavigate = arguments?.getBoolean("IS_FROM_FAB_NAVIGATE").booleanOrFalse()
        // FOOD is used when there are no arguments or the key holds null.
        serviceType = arguments?.getString("SERVICE_TYPE_EXTRA") ?: BannerType.FOOD.name
    }

    private fun setupRecyclerView() {
        // A new adapter starts empty. After removeById, rows appear again only when the following
        // refreshOrders call returns data.
        orderAdapter = MyOrderAdapter(tabIndex, this, preferencesHelper.language, serviceType)
        binding?.orderList?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = orderAdapter
        }
    }

    private fun setupRefreshLayout() {
        // A pull gesture reaches onRefreshing, which reloads from page 0.
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    /**
     * Registers this fragment as the Firestore listener first and then sends the subscription
     * request, so the first results have a receiver.
     */
    private fun subscribeStatusUpdates(channelName: String) {
        firestoreFacade.register(this)
        val userId = encryptedSharedPreferenceHelper.userId
        // When the ifTrueGet call yields null, the ids saved by showTitles are used, and an empty
        // list when none have been saved.
        val documentIds = hasTab().ifTrueGet { null } ?: subscriptionDocumentIds ?: listOf()
        firestoreFacade.sendAlert(userId, channelName, documentIds)
    }

    /**
     * Two callbacks can ask for the next page. One fires when scrolling settles at the bottom, the
     * other while the list moves past the bottom. Both require hasMoreOrder and an unset
     * isLoading.
     */
    private fun setupScrollListener() {
        binding?.orderList?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Catches the case where the list reaches the bottom and stops, so no further
                    // onScrolled delta would arrive.
                    if (it.isScrolledToBottom() && hasMoreOrder && !isLoading.get() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadOrders(serviceType, page)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView also calls onScrolled with dx and dy both 0 after a layout
                    // pass. Those calls are ignored so a relayout alone neither loads a page nor
                    // toggles the refresh layout.
                    if (dx == 0 && dy == 0) {
                        return
                    }
                    if (it.isScrolledToBottom() && hasMoreOrder && !isLoading.get()) {
                        loadOrders(serviceType, page)
                    }
                    // canScrollVertically(-1) is false only when the list is at its top.
                    // Pull-to-refresh is enabled there and disabled everywhere else, so an upward
                    // drag mid-list scrolls instead of refreshing.
                    if (!it.canScrollVertically(-1)) {
                        binding?.refreshLayout?.setEnable(true)
                    } else {
                        binding?.refreshLayout?.setEnable(false)
                    }
                }
            })
        }
    }

    /**
     * The paging path. Each service has its own presenter method. FOOD, OTA and MART send a
     * RequestPhase, and EXPRESS sends an ActivityStatus. Unlike refreshOrders, isFromFabNavigate
     * is not passed.
     */
    private fun loadOrders(serviceType: String, page: Int) {
        when (serviceType) {
            BannerType.FOOD.name -> presenter.loadMoreOrders(getMartStatus(), page, isLoading, currentLanguage.orEmpty())
            BannerType.OTA.name -> presenter.loadMoreOrdersByType(getMartStatus(), page, isLoading, currentLanguage.orEmpty())
            BannerType.MART.name -> presenter.reloadOrders(getMartStatus(), page, isLoading, currentLanguage.orEmpty())
            BannerType.EXPRESS.name -> presenter.loadAltOrders(getExpressStatus(), page, isLoading, currentLanguage.orEmpty())
        }
    }

    /**
     * The first-load and reload path. It takes the same arguments as loadOrders plus
     * isFromFabNavigate, and goes to a different presenter method for each service.
     */
    private fun refreshOrders(serviceType: String, page: Int) {
        when (serviceType) {
            BannerType.FOOD.name -> presenter.requestMyOrder(
                getMartStatus(),
                page,
                isLoading,
                currentLanguage.orEmpty(),
                isFromFabNavigate
            )

            BannerType.OTA.name -> presenter.postMyOtaActivities(
                getMartStatus(),
                page,
                isLoading,
                currentLanguage.orEmpty(),
                isFromFabNavigate
            )

            BannerType.MART.name -> presenter.postMartMyOrder(
                getMartStatus(),
                page,
                isLoading,
                currentLanguage.orEmpty(),
                isFromFabNavigate
            )

            BannerType.EXPRESS.name -> presenter.requestExpressActivities(getExpressStatus(), page, isLoading, currentLanguage.orEmpty(), isFromFabNavigate)
        }
    }

    /**
     * Maps the tab to a request phase. For example, tabIndex equal to PROCESS_TAB.ordinal gives
     * PROCESS. Every value that is neither the process nor the complete ordinal, including an
     * out-of-range index, gives CANCEL.
     */
    private fun getMartStatus(): RequestPhase =
        when (tabIndex) {
            OrderTab.PROCESS_TAB.ordinal -> RequestPhase.PROCESS
            OrderTab.COMPLETE_TAB.ordinal -> RequestPhase.COMPLETE
            else -> RequestPhase.CANCEL
        }

    /**
     * Same tab mapping as getMartStatus, but in ActivityStatus terms for EXPRESS. Any unmatched
     * index gives CANCELLED.
     */
    private fun getExpressStatus(): ActivityStatus =
        when (tabIndex) {
            OrderTab.PROCESS_TAB.ordinal -> ActivityStatus.ONGOING
            OrderTab.COMPLETE_TAB.ordinal -> ActivityStatus.COMPLETED
            else -> ActivityStatus.CANCELLED
        }

    override fun onRefreshing() {
        // Always restarts at page 0, whatever page holds.
        refreshOrders(serviceType, 0)
    }

    override fun onRefreshComplete() {}

    override fun processFirestoreDocumentNotExists() {}

    /**
     * Empty snapshots are gated out by the isNotEmpty check. Otherwise the raw maps go to the
     * presenter together with the current ordersList.
     */
    override fun processFirestoreDocumentRawData(rawData: List<Map<String, Any>>) {
        rawData.isNotEmpty().ifTrueGet {
            presenter.showOrderMaps(rawData, ordersList)
        }
    }

    /**
     * Query errors are not shown. The list keeps whatever it already displays.
     */
    override fun processFirestoreQueryException(e: Exception) {}

    override fun hideErrorState() {
        orderAdapter.hideError()
    }

    override fun showErrorState() {
        // The retry button reloads through the paging path, using the page stored at the moment
        // the button is tapped.
        orderAdapter.showError(View.OnClickListener { loadOrders(serviceType, page) })
    }

    override fun setRefreshing(hasMoreOrder: Boolean) {
        // Despite the name, this only stores whether more pages exist, for the scroll listener.
        this.hasMoreOrder = hasMoreOrder
    }

    override fun showError(title: String?, message: String?) {
        orderAdapter.setError(OrderErrorType.SERVICE_ERROR, title, message)
    }

    /**
     * Chooses the empty-state subtitle by tab. The process and complete tabs have their own text,
     * and every other index gets the cancelled text.
     */
    override fun showEmptyState() {
        // getString needs an attached context and throws otherwise. Any failure here is logged and
        // the call returns quietly.
        runCatching {
            when (tabIndex) {
                OrderTab.PROCESS_TAB.ordinal -> orderAdapter.setError(
                    OrderErrorType.NO_DATA,
                    subtitle = getString(R.string.order_activites_no_process)
                )

                OrderTab.COMPLETE_TAB.ordinal -> orderAdapter.setError(
                    OrderErrorType.NO_DATA,
                    subtitle = getString(R.string.order_activites_no_completed)
                )

                else -> orderAdapter.setError(
                    OrderErrorType.NO_DATA,
                    subtitle = getString(R.string.order_activites_no_canceled)
                )
            }
        }.onFailure {
            Logger.error(it)
        }
    }

    override fun showOrderList(listMyOrderDisplay: List<OrderDisplay>) {
        // Submits the presenter's list as is, without touching ordersList.
        orderAdapter.submitItems(listMyOrderDisplay)
    }

    override fun clearList() {
        // Only shows the adapter's loader. ordersList and the shown items are left alone.
        orderAdapter.showLoader()
    }

    override fun finishLoading() {
        orderAdapter.hideLoader()
    }

    override fun showPageCount(page: Int) {
        // The presenter reports the page to request next, and loadOrders then sends it.
        this.page = page
    }

    override fun showToast(orderId: String) {
        // Stores the order id as the RecyclerView's tag and does nothing else.
        binding?.orderList?.tag = orderId
    }

    override fun showItem(orderId: String, display: OrderDisplay) {
        // FOOD and MART pass their BannerType and the order id to onOrderUpdated. EXPRESS goes to
        // onServiceSelected without the id. OTA and unknown types do nothing.
        when (serviceType) {
            BannerType.FOOD.name -> presenter.onOrderUpdated(BannerType.FOOD, orderId, display)
            BannerType.MART.name -> presenter.onOrderUpdated(BannerType.MART, orderId, display)
            BannerType.EXPRESS.name -> presenter.onServiceSelected(BannerType.EXPRESS, display)
        }
    }

    /**
     * Opens the shop detail screen. shopId is converted with toLong, so it must hold a numeric
     * value.
     */
    override fun showOrderCard(display: OrderDisplay) {
        activity?.startActivity(
            appFacade.createDetailIntent(
                display.shopId.toLong(),
                ShopListSource.OTHER.name,
                UserType.NORMAL.name
            )
        )
    }

    /**
     * Logs the tracking selection before starting the screen, so the event fires even when
     * activity is null and nothing starts.
     */
    override fun showBanner(orderId: String, display: OrderTrackingDisplay) {
        logSelectOrderTracking(display)
        activity?.startActivity(appFacade.createShareParcelIntent(orderId, display, serviceType))
    }

    override fun showOrderStatus(display: OrderDisplay) {
        // Opens the mart shop landing for the row's shop, again converting shopId with toLong.
        activity?.startActivity(martFacade.createIntentMartShopLandingFragment(UserType.NORMAL.name, display.shopId.toLong()))
    }

    override fun showImage(orderId: String, display: OrderTrackingDisplay) {
        logSelectOrderTracking(display)

        // A null shop id is passed on as null, not as zero.
        activity?.startActivity(appFacade.createPaymentIntent(
            orderId,
            ScreenSource.MY_ORDER.name,
            null,
            display.shop.shopId?.toLong(),
            "",
            serviceType
        ))
    }

    override fun showMessage(orderId: String, shopId: String?, shopName: String) {
        // Sends the superapp select event when not from the FAB, and the food select click
        // otherwise, then opens the order screen.
        if (isFromFabNavigate.not()) {
            logSelectEvent(orderId, shopId)
        } else {
            logSelectClick(orderId, shopId, shopName)
        }
        activity?.startActivity(appFacade.createShareIntent(orderId))
    }

    /**
     * Builds the booking request from the stored user id, tokens and language plus the row's
     * booking fields, then opens the Flutter screen on the OTA channel with the bookingDetail
     * method.
     */
    override fun showPaymentInfo(ota: OtaActivityDisplay) {
        val request = BookingRequest.Builder()
            .setUserId(encryptedSharedPreferenceHelper.userId)
            .setUserType(UserType.NORMAL.name)
            .setLanguage(preferencesHelper.language)
            .setEnv("prod")
            .setAccessToken(encryptedSharedPreferenceHelper.accessToken)
            .setIdToken(encryptedSharedPreferenceHelper.idToken)
            .setOrderId(ota.bookingUrn)
            .setConfirmationNo(ota.bookingId)
            .setBookingType(ota.serviceName)
            .build()
        startActivity(RobinhoodFlutterActivity.createIntent(
            requireContext(),
            "robinhood.flutter.ota/methodChannelName",
            "bookingDetail",
            request
        ))
    }

    /**
     * Uses the same express channel and method as showOrderTracking. Only the request's action
     * differs, expressDetail here and reorder there.
     */
    override fun showOrderDetails(display: OrderDisplay) {
        val request = buildExpressDetailRequest(display)
        startActivity(
            RobinhoodFlutterActivity.createIntent(
                requireContext(),
                "express",
                "express",
                request
            )
        )
    }

    /**
     * Picks the completed-order event by service. FOOD and EXPRESS have their own ids, and every
     * other type, OTA included, gets the mart id.
     */
    override fun addItem(display: OrderDisplay) {
        val eventId =
            if (serviceType == BannerType.FOOD.name) {
                "navbar_activity_completed"
            } else  if (serviceType == BannerType.EXPRESS.name) {
                "navbar_activity_express_completed"
            } else {
                "navbar_activity_mart_completed"
            }
        // For EXPRESS, both params carry the order id. For every other service, both carry the
        // shop name.
        val paramId = if (serviceType == BannerType.EXPRESS.name) display.orderId else display.shopName
        val paramName = if (serviceType == BannerType.EXPRESS.name) display.orderId else display.shopName

        sendFirebaseEventAndParam(AnalyticsEvent(eventId), *arrayOf(AnalyticsKeyValueParam("param_id", paramId), AnalyticsKeyValueParam("param_name", paramName)) )
    }

    /**
     * Cancelled-order counterpart of addItem, with the same service-to-event and param rules.
     */
    override fun removeItem(display: OrderDisplay) {
        val eventId =  if (serviceType == BannerType.FOOD.name) {
            "navbar_activity_cancelled"
        } else  if (serviceType == BannerType.EXPRESS.name) {
            "navbar_activity_express_cancelled"
        } else {
            "navbar_activity_mart_cancelled"
        }
        val paramId = if (serviceType == BannerType.EXPRESS.name) display.orderId else display.shopName
        val paramName = if (serviceType == BannerType.EXPRESS.name) display.orderId else display.shopName
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventId), *arrayOf(
                AnalyticsKeyValueParam("param_id", paramId),
                AnalyticsKeyValueParam("param_name", paramName)
            )
        )
    }

    /**
     * Switches the whole list to another service. It rebuilds the adapter, which starts empty,
     * sends the landing event, and reloads from page 0.
     */
    override fun removeById(serviceType: String) {
        this.serviceType = serviceType
        setupRecyclerView()
        // From the FAB, only the food landing events are sent here. logFoodLanding logs nothing
        // for other services.
        if (isFromFabNavigate.not()) {
            sendLandingViewEvent()
        } else {
            logFoodLanding()
        }
        refreshOrders(this.serviceType, 0)
    }

    /**
     * Only records the new service. Nothing reloads until the next request uses it.
     */
    override fun cancelOrder(serviceType: String) {
        this.serviceType = serviceType
    }

    /**
     * Logs a select event and opens the mart order detail. From the FAB, only the complete and
     * cancel phases log; a process-tab tap logs nothing.
     */
    override fun showOrderSummary(display: OrderDisplay) {
        if (isFromFabNavigate.not()) {
            logSelectEvent(display.orderId, display.shopId)
        } else {
            // getMartStatus is derived from tabIndex, so this reads the current tab, not the
            // order's own state.
            if (getMartStatus() == RequestPhase.COMPLETE) {
                val screen_name = getString(R.string.mart_actcomplete_screen)
                logMartEvent(
                    display, "mart_actcomplete_select_click",
                    screen_name
                )
            } else if (getMartStatus() == RequestPhase.CANCEL) {
                val screen_name = getString(R.string.mart_actcanceled_screen)
                logMartEvent(
                    display, "mart_actcancel_select_click",
                    screen_name
                )
            }
        }
        activity?.let {
            it.startActivity(MyOrderDetailMartActivity.createIntent(requireContext(), display.orderId, true, true))
        }
    }

    /**
     * Opens the express Flutter screen with a reorder request for the tapped order.
     */
    override fun showOrderTracking(display: OrderDisplay) {
        val request = buildReorderRequest(display)
        startActivity(
            RobinhoodFlutterActivity.createIntent(
                requireContext(),
                "express",
                "express",
                request
            )
        )
    }

    /**
     * Sends the reorder click and popup view events for mart rows, keyed by the item type.
     */
    override fun showItemWithOptions(orderId: String, display: OrderDisplay, type: MyOrderItemType) {
        // Stored for showCartItem, whose new-items button logs according to the last type seen
        // here.
        martStatus = type
        when (type) {
            MyOrderItemType.MY_ORDER_SUCCESS_ITEM -> {
                val screen_name = getString(R.string.mart_actcomplete_screen)
                logMartEvent(display, "mart_actcomplete_reord_click", screen_name)
                val popup_name = getString(AppR.string.mart_actcompletereord_popup)
                logMartEvent(display, "mart_actcomplete_reord_view", popup_name)
            }
            MyOrderItemType.MY_ORDER_CANCEL_ITEM -> {
                val screen_name = getString(R.string.mart_actcanceled_screen)
                logMartEvent(display, "mart_actcancel_reord_click", screen_name)
                // Both cancel-branch events carry the canceled screen string.
                val popup_name = getString(R.string.mart_actcanceled_screen)
                logMartEvent(display, "mart_actcancel_reord_view", popup_name)
            }
            else -> {}
        }
    }

    /**
     * Sends a Food add_to_cart event for a reorder. It totals the order and attaches one Bundle
     * per menu line.
     */
    override fun showAddress(listOrderMenu: ListOrderMenu) {
        // The completed and cancelled tabs select the popup name; any other tab index sends an empty screen_name.
        val screenName =  when (tabIndex) {
            OrderTab.COMPLETE_TAB.ordinal -> getString(AppR.string.food_actcompletereord_popup)
            OrderTab.CANCEL_TAB.ordinal -> getString(AppR.string.food_actcanceledreord_popup)
            else -> ""
        }

            // Running order value. Each line adds (price plus the sum of its modifier prices)
            // times quantity.
            var totalValue = 0.0
            val lstOrderAddress: MutableList<Bundle?> = java.util.ArrayList()

            for (shopMenu in listOrderMenu.listOrderMenuDisplay) {
                val jsonArray = JSONArray()
                var modifierPrice = 0.0
                // Every modifier item is added both to the variant JSON and to modifierPrice. For
                // example, modifiers of 10 and 5 give modifierPrice 15.
                for (modifiers in shopMenu.menuModifiers) {
                    for (orderMenuItem in modifiers.items) {
                        val item = JSONObject()
                        item.put("item_id", orderMenuItem.id)
                        item.put("item_name", orderMenuItem.name)
                        item.put("price", orderMenuItem.price)
                        jsonArray.put(item)
                        modifierPrice += orderMenuItem.price
                    }
                }

                var jsonString = jsonArray.toString()
                // The variant string keeps at most its first 100 characters, so a long list is cut
                // mid-text.
                if (jsonString.length > 100) {
                    jsonString = jsonString.substring(0, 100)
                }
                val bundle = Bundle()
                bundle.apply {
                    // A null menuId is sent as "0".
                    putString("item_id", shopMenu.menuId.orZeroLong().toString())
                    putString("item_name", shopMenu.name)
                    putDouble("price", shopMenu.price.orZero())
                    putString("item_variant", jsonString)
                }

                // Worked case: price 50, modifiers 10 and 5, quantity 2 gives (50 + 15) × 2 = 130.
                // A null quantity counts as 0, so that line adds nothing.
                totalValue += (shopMenu.price.orZero() + modifierPrice) * shopMenu.quantity.orZeroInt()
                lstOrderAddress.add(bundle)
            }

            sendFirebaseEventAndParam(AnalyticsEvent("add_to_cart"), *arrayOf(
                AnalyticsKeyValueParam("shop_id", listOrderMenu.shopId),
                AnalyticsKeyValueParam("order_id_old", listOrderMenu.oldOrderId),
                AnalyticsKeyValueParam("shop_name", listOrderMenu.shopName),
                AnalyticsKeyValueParam("is_reorder", true),
                AnalyticsKeyValueParam("item_list_id", listOrderMenu.shopId),
                AnalyticsKeyValueParam("item_list_name", listOrderMenu.shopName),
                AnalyticsKeyValueParam("merchant_id", listOrderMenu.merchantId),
                AnalyticsKeyValueParam("basket_id", listOrderMenu.basketId),
                AnalyticsKeyValueParam("currency", "THB"),
                AnalyticsKeyValueParam("value", totalValue),
                AnalyticsKeyValueParam("items", lstOrderAddress),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", screenName)
            ))
    }

    /**
     * Mart counterpart of showAddress. It uses priceForMart for both the line price and the total,
     * and tags the event Mart.
     */
    override fun showAddressSelection(listOrderMenu: ListOrderMenu) {
        val screenName =  when (tabIndex) {
            OrderTab.COMPLETE_TAB.ordinal -> getString(AppR.string.mart_actcompletereord_popup)
            // On the cancel tab, the mart canceled screen string is used as the screen name.
            OrderTab.CANCEL_TAB.ordinal -> getString(AppR.string.mart_actcanceled_screen)
            else -> ""
        }

        var totalValue = 0.0
        val lstOrderAddress: MutableList<Bundle?> = java.util.ArrayList()

        for (shopMenu in listOrderMenu.listOrderMenuDisplay) {
            val jsonArray = JSONArray()
            var modifierPrice = 0.0
            for (modifiers in shopMenu.menuModifiers) {
                for (orderMenuItem in modifiers.items) {
                    val item = JSONObject()
                    item.put("item_id", orderMenuItem.id)
                    item.put("item_name", orderMenuItem.name)
                    item.put("price", orderMenuItem.price)
                    jsonArray.put(item)
                    modifierPrice += orderMenuItem.price
                }
            }

            var jsonString = jsonArray.toString()
            if (jsonString.length > 100) {
                jsonString = jsonString.substring(0, 100)
            }
            val bundle = Bundle()
            bundle.apply {
                putString("item_id", shopMenu.menuId.orZeroLong().toString())
                putString("item_name", shopMenu.name)
                putDouble("price", shopMenu.priceForMart.orZero())
                putString("item_variant", jsonString)
            }

            // Same total formula as the food path, with priceForMart in place of price.
            totalValue += (shopMenu.priceForMart.orZero() + modifierPrice) * shopMenu.quantity.orZeroInt()
            lstOrderAddress.add(bundle)
        }

        sendFirebaseEventAndParam(AnalyticsEvent("add_to_cart"), *arrayOf(
            AnalyticsKeyValueParam("shop_id", listOrderMenu.shopId),
            AnalyticsKeyValueParam("order_id_old", listOrderMenu.oldOrderId),
            AnalyticsKeyValueParam("shop_name", listOrderMenu.shopName),
            AnalyticsKeyValueParam("is_reorder", true),
            AnalyticsKeyValueParam("merchant_id", listOrderMenu.merchantId),
            AnalyticsKeyValueParam("basket_id", listOrderMenu.basketId),
            AnalyticsKeyValueParam("item_list_id", listOrderMenu.shopId),
            AnalyticsKeyValueParam("item_list_name", listOrderMenu.shopName),
            AnalyticsKeyValueParam("currency", "THB"),
            AnalyticsKeyValueParam("value", totalValue),
            AnalyticsKeyValueParam("items", lstOrderAddress),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", screenName)
        ))
    }

    /**
     * Sends the tap to a different presenter method for each service. FOOD and MART also pass
     * tabIndex.
     */
    override fun onItemSelected(display: OrderDisplay) {
        when (serviceType) {
            BannerType.FOOD.name -> presenter.onOrderSelected(display, tabIndex)
            BannerType.OTA.name -> presenter.onOrderDetails(display)
            BannerType.MART.name -> presenter.onMartOrderSelected(display, tabIndex)
            BannerType.EXPRESS.name -> presenter.onOrderClicked(display)
        }

    }

    override fun hideLoading() {
        binding?.let {
            // Hides the full-screen loader and ends any pull-to-refresh animation together.
            it.loadingView.setGone()
            it.refreshLayout.finishRefresh()
        }
    }

    /**
     * Appends the new page to ordersList and submits the whole accumulated list.
     */
    override fun showCoupon(display: ListMyOrderDisplay) {
        ordersList.addAll(display.orders)
        orderAdapter.submitItems(ordersList)
    }

    /**
     * Replaces ordersList with this response, as on a first page or reload.
     */
    override fun showCouponList(display: ListMyOrderDisplay) {
        ordersList.clear()
        ordersList.addAll(display.orders)
        orderAdapter.submitItems(ordersList)
    }

    /**
     * Shows the reorder choice dialog. Both buttons dismiss first and then log. "New items" hands
     * the order to dispatchOrderAction. "Same items" reorders directly when isMartValid is true
     * and otherwise asks to clear the basket first.
     */
    override fun showCartItem(service: BannerType, isMartValid: Boolean, orderId: String, shopGroupId: String?, display: OrderDisplay) {
        ButtonDialog(requireContext()).newTransparentDialog().setCancelableFlag(true)
            .setTitleText(
                getString(R.string.reorder_popup_title)
            ).setDescription(getString(R.string.reorder_popup_desc))
            .setGradientButton(
                getString(R.string.reorder_popup_new_items),
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    logOrderEvent("reorder_popup_new_item", display.shopId, display.shopName, display.orderId)
                    if (isFromFabNavigate.not()) {
                        logReorderPopupEvent("superapp_reorderpopup_newitem_click", display)
                    } else {
                        when (service) {
                            BannerType.MART -> {
                                // The new-items click is logged according to the martStatus left
                                // by the last showItemWithOptions call.
                                when (martStatus){
                                    MyOrderItemType.MY_ORDER_SUCCESS_ITEM -> {
                                        val screen_name =  getString(R.string.mart_actcomplete_screen)
                                        logMartEvent(display, "mart_actcomplete_newreord_click", screen_name)
                                    }
                                    MyOrderItemType.MY_ORDER_CANCEL_ITEM -> {
                                        val screen_name =  getString(R.string.mart_actcanceled_screen)
                                        logMartEvent(display, "mart_actcancel_newreord_click", screen_name)
                                    }
                                    else -> {}
                                }

                            }
                            BannerType.FOOD -> logFoodNewReorderClick(display)
                            else ->{}
                        }
                    }
                    // Runs after logging for every service. It only acts for MART and FOOD.
                    dispatchOrderAction(service, display)
                }).setButton(
                getString(R.string.reorder_popup_same_items),
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    logOrderEvent("reorder_popup_same_item", display.shopId, display.shopName, display.orderId)
                    if (isFromFabNavigate.not()) {
                        logReorderPopupEvent("superapp_reorderpopup_sameitem_click", display)
                    }
                    // When false, the reorder is not sent here. showRemoveBasketItemDialog sends
                    // it only after the user confirms.
                    if (isMartValid) {
                        when (service) {
                            BannerType.MART -> presenter.reorderMart(orderId, shopGroupId, display)
                            BannerType.FOOD -> presenter.reorderFood(orderId, shopGroupId, display)
                            else ->{}
                        }
                    } else {
                        showRemoveBasketItemDialog(service, orderId, shopGroupId, display)
                    }
                }).show()
            // These popup events fire as soon as the dialog is shown, before either button is
            // pressed.
            if (isFromFabNavigate){
                when (service) {
                    BannerType.MART ->  logOrderEvent("mart_reorder_popup", display.shopId, display.shopName, display.orderId)
                    BannerType.FOOD -> {
                        logOrderEvent("food_reorder_popup", display.shopId, display.shopName, display.orderId)
                        logFoodReorderClick(display)
                    }
                    else ->{}
                }
            }else {
                // Outside the FAB flow, the tab-and-service reorder click and the popup landing
                // view go out through sendReorderClickEvent.
                sendReorderClickEvent(display)
                logOrderEvent("navbar_reorder_popup", display.shopId, display.shopName, display.orderId)
            }
    }
    /**
     * Confirmation dialog shown before a same-items reorder when isMartValid was false. Cancel
     * only dismisses and logs. Confirm logs and then reorders for MART or FOOD.
     */
    private fun showRemoveBasketItemDialog(service: BannerType, orderId: String, shopGroupId: String?, display: OrderDisplay) {
        GradientButtonDialog(requireContext())
            .newTransparentDialog().setTitleText(getString(R.string.basket_check_popup_title))
            .setDescription(getString(R.string.basket_check_popup_desc))
            .setGradientButton(
                getString(R.string.basket_check_popup_cancel),
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    if(isFromFabNavigate.not()) {
                        logReorderPopupEvent("superapp_reorderpopup_rmvitemcanc_click", display)
                    }

                }).setButton(
                getString(R.string.basket_check_popup_confirm),
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    logOrderEvent("reorder_popup_remove_basket_item_confirm", display.shopId, display.shopName, display.orderId)
                    if(isFromFabNavigate.not()) {
                        logReorderPopupEvent("superapp_reorderpopup_rmvitemconf_click", display)
                    }
                    // The presenter is told the service before the reorder request is
                    // sent. OTA and EXPRESS send none.
                    presenter.onServiceChanged(service)
                    when (service) {
                        BannerType.MART -> {
                            presenter.reorderMart(orderId, shopGroupId, display)
                        }
                        BannerType.FOOD -> {
                            presenter.reorderFood(orderId, shopGroupId, display)
                        }
                        else ->{}
                    }

                }).show()
        // Like the reorder dialog, the view events go out right after show(), not on a button
        // press.
        if(isFromFabNavigate.not()) {
            logReorderPopupEvent("superapp_reorderpopup_rmvitem_view", display)
        }
        logOrderEvent("reorder_popup_remove_basket_item", display.shopId, display.shopName, display.orderId)
    }

    override fun showLoading() {
        binding?.let {
            // While pull-to-refresh is already animating, the full-screen loader stays hidden, so
            // only one indicator shows.
            if(it.refreshLayout.isRefreshing().not()) {
                it.loadingView.setVisible()
            }
        }
    }
    /**
     * Logs the superapp reorder click, named by tab and service. The process tab, or any service
     * other than FOOD and MART, gives an empty event and screen name that are still sent. It then
     * logs the reorder popup landing view.
     */
    private fun sendReorderClickEvent(item: OrderDisplay) {
        val screen_name: String =  when (tabIndex) {
            OrderTab.COMPLETE_TAB.ordinal -> {
                if(serviceType == BannerType.FOOD.name){
                    getString(R.string.superapp_actfoodcomplete_screen)
                } else if(serviceType == BannerType.MART.name){
                    getString(R.string.superapp_actmartcomplete_screen)
                } else {
                    ""
                }
            }
            OrderTab.CANCEL_TAB.ordinal -> {
                if(serviceType == BannerType.FOOD.name){
                    getString(R.string.superapp_actfoodcanceled_screen)
                } else if(serviceType == BannerType.MART.name){
                    getString(R.string.superapp_actmartcanceled_screen)
                } else {
                    ""
                }
            }
            else -> ""
        }

        val event_name: String =  when (tabIndex) {
            OrderTab.COMPLETE_TAB.ordinal -> {
                if(serviceType == BannerType.FOOD.name){
                    "superapp_actfoodcomplete_reord_click"
                } else if(serviceType == BannerType.MART.name){
                    "superapp_actmartcomplete_reord_click"
                } else {
                    ""
                }
            }
            OrderTab.CANCEL_TAB.ordinal -> {
                if(serviceType == BannerType.FOOD.name){
                    "superapp_actfoodcancelled_reord_click"
                } else if(serviceType == BannerType.MART.name){
                    "superapp_actmartcancelled_reord_click"
                } else {
                    ""
                }
            }
            else -> ""
        }

        sendFirebaseEventAndParam(
            AnalyticsEvent(event_name),
            *arrayOf(
                AnalyticsKeyValueParam("shop_id", item.shopId),
                AnalyticsKeyValueParam("order_id", item.orderId),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "SuperApp"),
                AnalyticsKeyValueParam("screen_name", screen_name)
            )
        )
        logReorderPopupEvent("superapp_reorderpopup_landing_view", item)
    }
    /**
     * Only MART and FOOD reach the presenter. Any other type does nothing.
     */
    private fun dispatchOrderAction(orderType: BannerType, display: OrderDisplay) {
        when (orderType) {
            BannerType.MART -> presenter.onServiceSelected(BannerType.MART, display)
            BannerType.FOOD -> presenter.onServiceSelected(BannerType.FOOD, display)
            else ->{}
        }
    }

    /**
     * Sends the superapp landing view. The event id and screen name form a service-by-tab table,
     * FOOD or MART against process, complete and cancel. Any other combination sends empty
     * strings.
     */
    private fun sendLandingViewEvent() {
        val eventId = if (serviceType == BannerType.FOOD.name) {
            when (tabIndex) {
                OrderTab.PROCESS_TAB.ordinal -> "superapp_actfoodongoing_landing_view"
                OrderTab.COMPLETE_TAB.ordinal -> "superapp_actfoodcomplete_landing_view"
                OrderTab.CANCEL_TAB.ordinal -> "superapp_actfoodcancelled_landing_view"
                else -> ""
            }
        } else if (serviceType == BannerType.MART.name) {
            when (tabIndex) {
                OrderTab.PROCESS_TAB.ordinal -> "superapp_actmartongoing_landing_view"
                OrderTab.COMPLETE_TAB.ordinal -> "superapp_actmartcomplete_landing_view"
                OrderTab.CANCEL_TAB.ordinal -> "superapp_actmartcancelled_landing_view"
                else -> ""
            }
        } else {
            ""
        }
        val screenName = if (serviceType == BannerType.FOOD.name) {
            when (tabIndex) {
                OrderTab.PROCESS_TAB.ordinal -> getString(R.string.superapp_actfoodongoing_screen)
                OrderTab.COMPLETE_TAB.ordinal -> getString(R.string.superapp_actfoodcomplete_screen)
                OrderTab.CANCEL_TAB.ordinal -> getString(R.string.superapp_actfoodcanceled_screen)
                else -> ""
            }
        } else if (serviceType == BannerType.MART.name) {
            when (tabIndex) {
                OrderTab.PROCESS_TAB.ordinal -> getString(R.string.superapp_actmartongoing_screen)
                OrderTab.COMPLETE_TAB.ordinal -> getString(R.string.superapp_actmartcomplete_screen)
                OrderTab.CANCEL_TAB.ordinal -> getString(R.string.superapp_actmartcanceled_screen)
                else -> ""
            }
        } else {
            ""
        }
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventId),
            *arrayOf(
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "SuperApp"),
                AnalyticsKeyValueParam("screen_name", screenName)
            )
        )
    }

    /**
     * Every reorder popup event carries the same fixed popup screen name, whatever the tab or
     * service.
     */
    private fun logReorderPopupEvent(eventId: String, item: OrderDisplay) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventId),
            *arrayOf(
                AnalyticsKeyValueParam("shop_id", item.shopId),
                AnalyticsKeyValueParam("order_id_old", item.orderId),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "SuperApp"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_reorderpopup_popup))
            )
        )
    }

    /**
     * FAB-flow landing for FOOD only. The process and complete tabs use the shared helpers, the
     * cancel tab logs inline, and other services log nothing.
     */
    private fun logFoodLanding() {
        if(serviceType == BannerType.FOOD.name) {
            when (tabIndex) {
                OrderTab.PROCESS_TAB.ordinal -> {
                    logOngoingLandingView()
                }
                OrderTab.COMPLETE_TAB.ordinal -> {
                    logFoodCompleteLanding()
                }
                OrderTab.CANCEL_TAB.ordinal -> {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("food_actcancel_landing_view"),
                        *arrayOf(
                            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                            AnalyticsKeyValueParam("content_group", "Food"),
                            AnalyticsKeyValueParam("screen_name", getString(AppR.string.food_actcanceled_screen))
                        )
                    )
                }
            }
        }
    }

    /**
     * FAB-flow landing from refreshView. Only the process tab logs here.
     */
    private fun logTabLanding() {
        if(tabIndex == OrderTab.PROCESS_TAB.ordinal){
            logOngoingLandingView()
        }
    }

    /**
     * Sends the ongoing landing view for FOOD or MART. Other services send nothing.
     */
    private fun logOngoingLandingView() {
        when (serviceType) {
            BannerType.FOOD.name -> {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("food_actongoing_landing_view"),
                    *arrayOf(
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                        AnalyticsKeyValueParam("content_group", "Food"),
                        AnalyticsKeyValueParam("screen_name", getString(R.string.food_actongoing_screen))
                    )
                )
            }
            BannerType.MART.name -> {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_actongoing_landing_view"), *arrayOf(
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                        AnalyticsKeyValueParam("content_group", "Mart"),
                        AnalyticsKeyValueParam("screen_name", getString(R.string.mart_actongoing_screen))
                    )
                )
            }
        }
    }

    /**
     * Checks the service again, so callers other than logFoodLanding also log only for FOOD.
     */
    private fun logFoodCompleteLanding() {
        if(serviceType == BannerType.FOOD.name) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("food_actcomplete_landing_view"),
                *arrayOf(
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                    AnalyticsKeyValueParam("content_group", "Food"),
                    AnalyticsKeyValueParam("screen_name", getString(R.string.food_actcomplete_screen))
                )
            )
        }
    }

    /**
     * Logs a tracking selection. The event family and content group follow isFromFabNavigate, and
     * OTA and EXPRESS send nothing in either branch.
     */
    private fun logSelectOrderTracking(item: OrderTrackingDisplay) {
        if(isFromFabNavigate.not()) {
            when (serviceType) {
                BannerType.FOOD.name -> {
                    val screenName = getString(R.string.superapp_actfoodongoing_screen)
                    logOrderSelectEvent(item, "superapp_actfoodongoing_select_click", "SuperApp", screenName)
                }
                BannerType.MART.name -> {
                    val screenName = getString(R.string.superapp_actmartongoing_screen)
                    logOrderSelectEvent(item, "superapp_actmartongoing_select_click", "SuperApp", screenName)
                }
            }
        } else {
            when (serviceType) {
                BannerType.FOOD.name -> {
                    val screenName = getString(R.string.food_actongoing_screen)
                    logOrderSelectEvent(item, "food_actongoing_select_click", "Food", screenName)
                }
                BannerType.MART.name -> {
                    val screenName = getString(R.string.mart_actongoing_screen)
                    logOrderSelectEvent(item, "mart_actongoing_select_click", "Mart", screenName)
                }
            }
        }
    }

    /**
     * Sends shop id, shop name and order id under the generic param_id, param_name and
     * order_id_old keys. Null values are passed on as they are.
     */
    private fun logOrderEvent(eventName: String, shopId: String?, shopName: String?, orderId: String?) {
        sendFirebaseEventAndParam(AnalyticsEvent(eventName), *arrayOf(
            AnalyticsKeyValueParam("param_id", shopId),
            AnalyticsKeyValueParam("param_name", shopName),
            AnalyticsKeyValueParam("order_id_old", orderId),
        ))
    }

    /**
     * Sends the food reorder click for the complete or cancel tab, then the matching popup view
     * event. Other tabs send empty names.
     */
    private fun logFoodReorderClick(item:OrderDisplay) {
        val  screenName =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal -> getString(R.string.food_actcomplete_screen)
                OrderTab.CANCEL_TAB.ordinal -> getString(AppR.string.food_actcanceled_screen)
                else -> ""
            }
        val eventLog =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal -> "food_actcomplete_reord_click"
                OrderTab.CANCEL_TAB.ordinal -> "food_actcancel_reord_click"
                else -> ""
            }
        logFoodClick(item,eventLog,screenName)
        logFoodReorderView(item)
    }

    /**
     * Food reorder popup view. It uses the popup screen strings, not the tab screen strings.
     */
    private fun logFoodReorderView(item:OrderDisplay) {
        val  screenName =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal -> getString(AppR.string.food_actcompletereord_popup)
                OrderTab.CANCEL_TAB.ordinal -> getString(AppR.string.food_actcanceledreord_popup)
                else -> ""
            }
        val eventLog =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal -> "food_actcomplete_reord_view"
                OrderTab.CANCEL_TAB.ordinal -> "food_actcancel_reord_view"
                else -> ""
            }
        logFoodClick(item,eventLog,screenName)

    }

    /**
     * Food new-items click from the reorder popup, named by tab. Other tabs send empty names.
     */
    private fun logFoodNewReorderClick(item:OrderDisplay) {
        val  screenName =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal ->getString(AppR.string.food_actcompletereord_popup)
                OrderTab.CANCEL_TAB.ordinal -> getString(AppR.string.food_actcanceledreord_popup)
                else -> ""
            }
        val eventLog =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal -> "food_actcomplete_newreord_click"
                OrderTab.CANCEL_TAB.ordinal -> "food_actcancel_newreord_click"
                else -> ""
            }
        logFoodClick(item,eventLog,screenName)
    }

    /**
     * Food select click from the FAB flow. A null shopId is sent as an empty string.
     */
    private fun logSelectClick(orderId: String, shopId: String?, shopName: String) {
        val  screenName =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal ->getString(R.string.food_actcomplete_screen)
                OrderTab.CANCEL_TAB.ordinal -> getString(AppR.string.food_actcanceled_screen)
                else -> ""
            }
        val eventLog =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal -> "food_actcomplete_select_click"
                OrderTab.CANCEL_TAB.ordinal -> "food_actcancel_select_click"
                else -> ""
            }
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventLog),
            *arrayOf(
                AnalyticsKeyValueParam("shop_id", shopId ?: ""),
                AnalyticsKeyValueParam("order_id", orderId),
                AnalyticsKeyValueParam("shop_name", shopName),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", screenName)
            )
        )
    }

    /**
     * Shared sender for food events. It always tags content_group Food and takes the row's shop
     * and order fields.
     */
    private fun logFoodClick(item:OrderDisplay, eventLog:String, screenName:String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventLog),
            *arrayOf(
                AnalyticsKeyValueParam("shop_id", item.shopId),
                AnalyticsKeyValueParam("order_id", item.orderId),
                AnalyticsKeyValueParam("shop_name", item.shopName),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", screenName)
            )
        )
    }

    /**
     * Superapp select click, built from the same tab-and-service table as sendReorderClickEvent.
     * Unlike logSelectClick, shopId is passed even when null.
     */
    private fun logSelectEvent(orderId: String, shopId: String?) {
        val  screenName =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal -> {
                    if(serviceType == BannerType.FOOD.name){
                        getString(R.string.superapp_actfoodcomplete_screen)
                    } else if(serviceType == BannerType.MART.name){
                        getString(R.string.superapp_actmartcomplete_screen)
                    } else {
                        ""
                    }
                }
                OrderTab.CANCEL_TAB.ordinal -> {
                    if(serviceType == BannerType.FOOD.name){
                        getString(R.string.superapp_actfoodcanceled_screen)
                    } else if(serviceType == BannerType.MART.name){
                        getString(R.string.superapp_actmartcanceled_screen)
                    } else {
                        ""
                    }
                }
                else -> ""
            }

        val  eventName =
            when (tabIndex){
                OrderTab.COMPLETE_TAB.ordinal -> {
                    if(serviceType == BannerType.FOOD.name){
                        "superapp_actfoodcomplete_select_click"
                    } else if(serviceType == BannerType.MART.name){
                        "superapp_actmartcomplete_select_click"
                    } else {
                        ""
                    }
                }
                OrderTab.CANCEL_TAB.ordinal -> {
                    if(serviceType == BannerType.FOOD.name){
                        "superapp_actfoodcancelled_select_click"
                    } else if(serviceType == BannerType.MART.name){
                        "superapp_actmartcancelled_select_click"
                    } else {
                        ""
                    }
                }
                else -> ""
            }
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            *arrayOf(
                AnalyticsKeyValueParam("shop_id", shopId),
                AnalyticsKeyValueParam("order_id", orderId),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "SuperApp"),
                AnalyticsKeyValueParam("screen_name", screenName)
            )
        )
    }

    /**
     * Shared sender for mart events. It always tags content_group Mart.
     */
    private fun logMartEvent(item: OrderDisplay, eventName: String, screenName: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            *arrayOf(
                AnalyticsKeyValueParam("order_id", item.orderId),
                AnalyticsKeyValueParam("shop_id", item.shopId),
                AnalyticsKeyValueParam("shop_name", item.shopName),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "Mart"),
                AnalyticsKeyValueParam("screen_name", screenName)
            )
        )
    }

    /**
     * Reads shop data from the nested shop object of the tracking display, unlike the
     * OrderDisplay-based senders.
     */
    private fun logOrderSelectEvent(item: OrderTrackingDisplay, eventName: String, contentGroup: String,screenName:String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            *arrayOf(
                AnalyticsKeyValueParam("shop_id", item.shop.shopId),
                AnalyticsKeyValueParam("shop_name", item.shop.name),
                AnalyticsKeyValueParam("order_id", item.orderId),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", contentGroup),
                AnalyticsKeyValueParam("screen_name", screenName)
            )
        )
    }

    /**
     * Same fields as buildReorderRequest except the action, which tells the Flutter side to open
     * the express detail.
     */
    private fun buildExpressDetailRequest(activityDisplay: OrderDisplay) = BookingRequest.Builder()
        .setAction("expressDetail")
        .setUserId(encryptedSharedPreferenceHelper.userId)
        .setUserType(UserType.NORMAL.name)
        .setUserName(preferencesHelper.customerProfile.firstName)
        .setIdToken(encryptedSharedPreferenceHelper.idToken)
        .setAccessToken(encryptedSharedPreferenceHelper.accessToken)
        .setOrderId(activityDisplay.orderId)
        .setLanguage(preferencesHelper.language)
        .setEnv("prod")
        .build()

    /**
     * The reorder request sent by showOrderTracking. It carries the user's tokens and the order
     * id.
     */
    private fun buildReorderRequest(activityDisplay: OrderDisplay) = BookingRequest.Builder()
        .setAction("reorder")
        .setUserId(encryptedSharedPreferenceHelper.userId)
        .setUserType(UserType.NORMAL.name)
        .setUserName(preferencesHelper.customerProfile.firstName)
        .setIdToken(encryptedSharedPreferenceHelper.idToken)
        .setAccessToken(encryptedSharedPreferenceHelper.accessToken)
        .setOrderId(activityDisplay.orderId)
        .setLanguage(preferencesHelper.language)
        .setEnv("prod")
        .build()

    private fun hasTab() : Boolean {
       // True for every tab except ordinal 0.
       return tabIndex > 0
    }

    override fun destroyPresenter() {
        // Passes the teardown call straight to the presenter.
        presenter.onDestroy()
    }

    override fun inject() {
        // Builds the order component on top of fragmentComponent and injects this fragment, which
        // fills presenter.
        DaggerOrderComponent.createOrderFactory().coreComponent(fragmentComponent()).build().injectHomeActivity(this)
    }

    /**
     * Saves the ids first, because subscribeStatusUpdates reads them. FOOD and MART each subscribe
     * on their own channel. Other services save the ids but do not subscribe.
     */
    override fun showTitles(documentIds: List<String>, serviceType: String) {
        subscriptionDocumentIds = documentIds
        when (serviceType) {
            BannerType.FOOD.name -> {
                subscribeStatusUpdates("order-status-updates")
            }
            BannerType.MART.name -> {
                subscribeStatusUpdates("mart-status-updates")
            }
        }
    }

}
