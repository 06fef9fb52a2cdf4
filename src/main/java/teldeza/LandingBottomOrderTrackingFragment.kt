/*
 * Shows a landing-screen card that tracks the user's current order: a loading view first, then the
 * shop name, status text, driver duration and an animated progress bar. The fragment is the view
 * for three presenters, attached in onViewCreated and detached in onDestroy. onResume asks the
 * main presenter to request Firestore documents for the order ids in the arguments. The presenter
 * calls back through showErrorDialog3, which registers a query listener on the session tracker and
 * then sends the query. Raw documents return to the presenter and, when the service's in-app-call
 * toggle is on, go with a messaging token to the call presenter.
 */
package teldeza

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.basket2.BasketOrder
import app.basket3.BasketConfirmDisplay
import app.basket4.BasketView
import app.call.CallController
import app.common.enums.BannerType
import app.common.enums.Language
import app.common.enums.OrderScreen
import app.common.prefs.AppPreferences
import app.components.SessionTracker
import app.consent.model2.ScreenDestination
import app.firestore.callback.FirestoreQueryListener
import app.fragments.BaseFragment
import app.listeners.OrderingListener
import app.logging.Logger2
import app.navigation3.ScreenRouter
import app.order.display.OrderTrackingDisplay
import app.ordering.OrderingProcessDisplay
import app.ui.binding.FragmentLandingBottomOrderTrackingBinding
import app.ui.views.TradingView
import app.util2.invokeIf
import app.util2.orZero
import ads.landing.OrderTrackingPresenter
import ads.landing.OrderTrackingPresenter2
import app.rating4.RatingLandingDisplay
import presentation.basket.OrderBasketPresenter
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.lich.component.b
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sharing.IntentFactory
import th.co.selrira.service.RobinhoodCallService
import th.co.selrira.view.activity.findingdriver.FindingDriverActivity
import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity
import th.`in`.robinhood.R
import res.ids.hide
import res.ids.invisible
import res.ids.onClick
import res.ids.show
import javax.inject.Inject

class LandingBottomOrderTrackingFragment : BaseFragment(), TradingView, BasketView {

    @Inject
    lateinit var presenter: OrderTrackingPresenter2

    @Inject
    lateinit var inAppCallPresenter: OrderTrackingPresenter

    @Inject
    lateinit var commonPreferencesHelper: AppPreferences

    @Inject
    lateinit var robinhoodCall: CallController

    @Inject
    lateinit var basketManagerPresenter: OrderBasketPresenter

    /**
     * Set in onCreateView; every use goes through ?. so calls that arrive before the view exists
     * change nothing.
     */
    private var binding: FragmentLandingBottomOrderTrackingBinding? = null
    /**
     * Set either by create2 or by onAttach when the host context implements OrderingListener;
     * onAttach leaves an earlier value in place otherwise.
     */
    private var listener: OrderingListener? = null
    /**
     * Latest order bound by a setPosition* callback; the tvOrder click handler does nothing until
     * this is set.
     */
    private var orderDisplay: OrderTrackingDisplay? = null
    private var orderingProcessDisplay: OrderingProcessDisplay? = null
    /**
     * Compared against BannerType names to choose analytics events and the in-app-call toggle;
     * when null, intents and the presenter get the FOOD name instead.
     */
    private var superAppServiceType: String? = null

    /**
     * Passed to requestDocuments in onResume, as an empty string when the argument was missing.
     */
    private var firestoreCollectionName: String? = null

    /**
     * True between onPause and onResume; showAccountDetail opens nothing while it is set.
     */
    private var paused = false

    private val navigator: ScreenRouter by b(ScreenRouter)

    private val firestoreRepository: SessionTracker by b(SessionTracker)

    private val ratingFacade: IntentFactory by b(IntentFactory)

    /**
     * Keys must match those written in create2; with no bundle all three fields stay null.
     */
    private fun readArguments() {
        val bundle = arguments

        if (bundle != null) {
            orderingProcessDisplay = bundle.getParcelable("ORDERING_PROCESS_EXTRA")
            firestoreCollectionName = bundle.getString("FIRESTORE_COLLECTION_NAME_EXTRA")
            superAppServiceType = bundle.getString("SUPER_APP_SERVICE_TYPE_EXTRA")
        }
    }

    /**
     * Puts the card back into its loading state (content hidden, spinner shown) and wires the
     * order button. The button sends an analytics event only for FOOD or MART, then hands the
     * stored order and the order count to the presenter, using 0 when there is no ordering
     * process.
     */
    override fun refresh() {
        binding?.run {
            rootLayout.isClickable = true
            csContentLayout.hide()
            customViewLoading.show()

            tvOrder.onClick {
                orderDisplay?.let { display ->
                    if (superAppServiceType == BannerType.FOOD.name) {
                        sendFirebaseEvent2(AnalyticsEvent("robinhood_landing_view_order"))
                    } else if (superAppServiceType == BannerType.MART.name) {
                        sendFirebaseEvent2(AnalyticsEvent("mart_landing_view_order"))
                    }
                    presenter.handleOrderUpdate(display, orderingProcessDisplay?.numOfOrders ?: 0)
                }
            }
        }

        showOrderDetailTitle(orderingProcessDisplay?.numOfOrders ?: 0)
        updateSeekBarState(false)
    }

    /**
     * The bar is always disabled, so it only displays progress and cannot be dragged. The elvis
     * branch hides it when invokeIf yields null for a false flag; among the setPosition callbacks
     * only setPositionGain passes true.
     */
    fun updateSeekBarState(show: Boolean) {
        binding?.statusSeekBar?.let {
            it.isEnabled = false
            invokeIf(show) {
                it.show()
            } ?: it.hide()
        }
    }

    /**
     * Starts the call service first, then records the authenticated state in preferences.
     */
    private fun onAuthSuccess() {
        RobinhoodCallService.startService(context)
        commonPreferencesHelper.isAuthenticated = true
    }

    // Notifies the listener about the fragment's visibility after a short delay.
    private fun dismissAfterDelay(success: Boolean) {
        // runCatching covers only the launch call. The delayed callback runs in lifecycleScope, so
        // it is cancelled if the lifecycle ends before the 1400 ms pass.
        runCatching {
            lifecycleScope.launch {
                delay(1400L)
                listener?.onFragmentVisibility(this@LandingBottomOrderTrackingFragment, success)
            }
        }.onFailure {
            Logger2.logException(it)
        }
    }

    /**
     * Reports visibility false; the Firestore error paths in showErrorDialog3 report true instead.
     */
    private fun dismissWithoutSaving() {
        dismissAfterDelay(false)
    }

    /**
     * Does nothing when the toggle is off. The token is fetched asynchronously, and
     * authorizeIfTracking runs only in the success listener, so a failed token fetch leaves the
     * data unsent.
     */
    private fun saveProcessWithToken(data: List<Map<String, Any>>, featureToggle: Boolean) {
        if (featureToggle) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                inAppCallPresenter.authorizeIfTracking(it, data)
            }
        }
    }

    /**
     * Traced: 0 orders with MART gives "title (0)", 0 orders with any other type gives just
     * "title", and 3 orders gives "title (3)" for every type. The elvis branch is reached when
     * invokeIf yields null for a nonzero count.
     */
    private fun showOrderDetailTitle(numOfOrders: Int) {
        binding?.tvOrder?.text = invokeIf(numOfOrders == 0) {
            if (superAppServiceType == BannerType.MART.name) {
                String.format("%s (%s)", getString(R.string.order_tracking_home_landing_order_detail), numOfOrders)
            } else {
                getString(R.string.order_tracking_home_landing_order_detail)
            }
        } ?: String.format("%s (%s)", getString(R.string.order_tracking_home_landing_order_detail), numOfOrders)
    }

    /**
     * Opens the session screen with the service type, defaulting to FOOD.
     */
    override fun showEmptyState() {
        activity?.startActivity(navigator.intentForSession(true, superAppServiceType ?: BannerType.FOOD.name))
    }

    override fun showPositionDetail(display: OrderTrackingDisplay) {
        presenter.removeOrder(display)
    }

    override fun hideLoading5() {
        firestoreRepository.reset()
    }

    /**
     * The listener is registered before sendAlert so that results from this query reach it. A
     * query exception and a missing document both report visibility true after the delay. An empty
     * rawData list is ignored. MART, FOOD, RIDEHAILING and EXPRESS each read their own in-app-call
     * toggle, and any other type only updates the presenter.
     */
    override fun showErrorDialog3(userId: String, collectionName: String,
                                  documentIdList: List<String>) {
        firestoreRepository.register(object : FirestoreQueryListener {

            override fun processFirestoreQueryException(e: Exception) {
                dismissAfterDelay(true)
                sendFirestoreExceptionEvent(documentIdList, e)
                Logger2.logException(e)
            }

            override fun processFirestoreDocumentNotExists() {
                dismissAfterDelay(true)
                Logger2.logError("Document not exists")
            }

            override fun processFirestoreDocumentRawData(rawData: List<Map<String, Any>>) {
                invokeIf(rawData.isNotEmpty()) {
                    presenter.updateFromRawData(orderingProcessDisplay, rawData)

                    when (superAppServiceType) {
                        BannerType.MART.name -> {
                            saveProcessWithToken(rawData, preferencesHelper.isMartInAppCallToggle)
                        }
                        BannerType.FOOD.name -> {
                            saveProcessWithToken(rawData, preferencesHelper.isFoodInAppCallToggle)
                        }
                        BannerType.RIDEHAILING.name -> {
                            saveProcessWithToken(rawData, preferencesHelper.isRidehailingInAppCallToggle)
                        }
                        BannerType.EXPRESS.name -> {
                            saveProcessWithToken(rawData, preferencesHelper.isExpressInAppCallToggle)
                        }
                    }
                }
            }
        })
        firestoreRepository.sendAlert(userId, collectionName, documentIdList)
    }

    /**
     * The setPosition* callbacks all store and bind the display. They differ only in whether the
     * bar is shown, which happens only in setPositionGain, and whether the card is dismissed after
     * the delay, which happens in Price, Shares, Loss and Count.
     */
    override fun setPositionCost(display: OrderTrackingDisplay, quantity: Int) {
        orderDisplay = display
        bindDisplay(display, quantity)
        updateSeekBarState(false)
    }

    override fun updatePositionQuantity(display: OrderTrackingDisplay, quantity: Int) {
        orderDisplay = display
        bindDisplay(display, quantity)
        updateSeekBarState(false)
    }

    override fun setBasketLoading(loading: Boolean) {
        invokeIf(loading) {
            listener?.onLoadingChanged(false)
        }
    }

    /**
     * Unlike the other setPosition callbacks, this one binds nothing and reports visibility false
     * at once, with no delay.
     */
    override fun setPositionValue(display: OrderTrackingDisplay, quantity: Int) {
        listener?.onFragmentVisibility(this@LandingBottomOrderTrackingFragment, false)
    }

    override fun setPositionPrice(display: OrderTrackingDisplay, quantity: Int) {
        orderDisplay = display
        bindDisplay(display, quantity)
        updateSeekBarState(false)
        dismissWithoutSaving()
    }

    override fun setPositionGain(display: OrderTrackingDisplay, quantity: Int) {
        orderDisplay = display
        bindDisplay(display, quantity)
        updateSeekBarState(true)
    }

    override fun setPositionShares(display: OrderTrackingDisplay, quantity: Int) {
        orderDisplay = display
        bindDisplay(display, quantity)
        updateSeekBarState(false)

        // Overwrites the status text chosen by bindDisplay with the Thai payment-status
        // description, or with an empty string when any part is null.
        binding?.statusDescText?.text = display.payment.paymentStatus?.description?.thai ?: ""

        dismissWithoutSaving()
    }

    override fun setPositionLoss(display: OrderTrackingDisplay, quantity: Int) {
        orderDisplay = display
        bindDisplay(display, quantity)
        updateSeekBarState(false)
        dismissWithoutSaving()
    }

    override fun setPositionCount(display: OrderTrackingDisplay, quantity: Int) {
        orderDisplay = display
        bindDisplay(display, quantity)
        updateSeekBarState(false)
        dismissWithoutSaving()
    }

    /**
     * Opens order tracking for a confirmed basket, marking home landing as the screen to return
     * to.
     */
    override fun showOrderConfirmation(confirm: BasketConfirmDisplay, display: OrderTrackingDisplay) {
        activity?.let { activity ->
            activity.startActivity(OrderTrackingActivity.createIntent(activity,
                    confirm,
                    display,
                    ScreenDestination.HOME_LANDING,
                    superAppServiceType ?: BannerType.FOOD.name))
        }
    }

    /**
     * Opens the driver-finding screen with the same return destination and service type default as
     * showOrderConfirmation.
     */
    override fun showOrderResult(display: BasketConfirmDisplay) {
        activity?.let { activity ->
            activity.startActivity(FindingDriverActivity.createIntent(activity, display, ScreenDestination.HOME_LANDING, superAppServiceType
                    ?: BannerType.FOOD.name))
        }
    }

    /**
     * While resumed this opens the rating screen for the order's shop, asks the listener to
     * refresh the ordering process, and removes the order from the presenter. Here a null service
     * type becomes an empty string rather than FOOD.
     */
    override fun showAccountDetail(display: OrderTrackingDisplay) {
        invokeIf(!paused) {
            context?.startActivity(ratingFacade.createIntent(superAppServiceType ?: "",
                RatingLandingDisplay(OrderScreen.ORDER_TRACKING,
                    display.shop.id,
                    display.orderId)))
            refreshOrderingProcess()
            presenter.removeOrder(display)
        }
    }

    override fun showRemoveItemError(listOrderMenu: BasketOrder) {
    }

    /**
     * FOOD and MART send different event names and different keys for the same values: the order
     * id is "value" for FOOD and "order_id" for MART. small_order_fee falls back through orZero
     * when no order has been bound. Any other service type sends nothing.
     */
    override fun showAlert(orderId: String, status: String, shopId: String, coinAmount: String) {
        if (superAppServiceType == BannerType.FOOD.name) {
            sendFirebaseEventAndParam2(
                AnalyticsEvent("order_tracking_payment_success"),
                AnalyticsKeyValueParam("value", orderId),
                AnalyticsKeyValueParam("shopId", shopId),
                AnalyticsKeyValueParam("status", status),
                AnalyticsKeyValueParam("small_order_fee", orderDisplay?.payment?.smallOrderFee.orZero()),
                AnalyticsKeyValueParam("coin_amount", coinAmount),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_driverfinding_screen)))
        } else if (superAppServiceType == BannerType.MART.name) {
            sendFirebaseEventAndParam2(
                AnalyticsEvent("mart_order_tracking_payment_success"),
                AnalyticsKeyValueParam("status", status),
                AnalyticsKeyValueParam("order_id", orderId),
                AnalyticsKeyValueParam("shop_id", shopId),
                AnalyticsKeyValueParam("small_order_fee", orderDisplay?.payment?.smallOrderFee.orZero()),
                AnalyticsKeyValueParam("coin_amount", coinAmount))
        }
    }

    override fun removeOrderTrackingStatus() {
        dismissWithoutSaving()
    }

    /**
     * ObjectAnimator drives the bar's "progress" property from its current value to the target
     * over 800 ms. For example, 20 to 60 eases in and out across that time.
     */
    fun animateSeekBar(progress: Int) {
        binding?.statusSeekBar?.let {
            val animator = ObjectAnimator.ofInt(it, "progress", progress)
            animator.duration = 800L
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }
    }

    /**
     * Swaps the spinner for the content. invisible keeps the spinner's layout space, so the card
     * does not resize. quantity is used directly as the bar's progress.
     */
    private fun bindDisplay(data: OrderTrackingDisplay, quantity: Int) {
        binding?.run {
            csContentLayout.show()
            customViewLoading.invisible()
            statusDescText.text = getDisplayTitle(data)
            shopNameText.text = data.shop.name
            // A missing driver leaves the duration text null.
            val duration = data.driver?.duration
            durationText.text = duration
            animateSeekBar(quantity)
        }
    }

    // English description for the English locale, Thai otherwise.
    private fun getDisplayTitle(data: OrderTrackingDisplay): String = invokeIf(getCurrentLanguage() == Language.EN.name) {
        data.statusDescription.english
    } ?: data.statusDescription.thai

    /**
     * The listener passed to create2 survives only when the host does not implement
     * OrderingListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OrderingListener) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so superAppServiceType is already read when it goes to the
        // presenter.
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLandingBottomOrderTrackingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Detaches all three presenters here, later than the clearView call in onDestroyView.
     */
    override fun onDestroy() {
        presenter.detachView()
        basketManagerPresenter.detachView()
        inAppCallPresenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.clearView()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after use, so the presenter hears about a merchant rating only
        // once.
        if (commonPreferencesHelper.isAlreadyRatedMerchant) {
            presenter.handleFirstOrderVisibility(true)
            commonPreferencesHelper.isAlreadyRatedMerchant = false
        }

        paused = false

        // Null entries map to "" so the id list keeps the same length and order as orderList.
        val orderIds = orderingProcessDisplay?.orderList?.map {
            it?.orderId ?: ""
        } ?: emptyList()
        // Runs on every resume, so the documents are requested again each time the card returns to
        // the foreground.
        presenter.requestDocuments(encryptedSharedPreferenceHelper.getUserId(), firestoreCollectionName
            ?: "", orderIds)
        presenter.showFirstOrder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached to every presenter before the service type is set on the main one.
        basketManagerPresenter.attachView(this)
        inAppCallPresenter.attachView(this)
        presenter.attachView(this)
        presenter.setSuperAppServiceType(superAppServiceType ?: BannerType.FOOD.name)
    }

    override fun showAddItemError(listOrderMenu: BasketOrder) {
    }

    fun refreshOrderingProcess() {
        listener?.refreshOrderingProcess()
    }

    override fun robinhoodCallAuth(sessionToken: String) {
        commonPreferencesHelper.callSessionToken = sessionToken
        // The token is stored first and then read back from preferences for authenticate;
        // onAuthSuccess runs on success, and the failure lambda does nothing.
        robinhoodCall.authenticate(encryptedSharedPreferenceHelper.getUserId(), commonPreferencesHelper.callSessionToken, this::onAuthSuccess) {}
    }

    companion object {

        /**
         * The listener is stored on the new instance itself, not in the bundle; all other values
         * go into arguments under the keys read by readArguments.
         */
        fun create2(collectionName: String,
            orderingProcessDisplay: OrderingProcessDisplay,
            superAppServiceType: String,
            listener: OrderingListener? = null,
            serviceType: String = BannerType.FOOD.name): LandingBottomOrderTrackingFragment {
            val landingBottomOrderTrackingFragment = LandingBottomOrderTrackingFragment()
            val arguments = Bundle()
            arguments.putParcelable("ORDERING_PROCESS_EXTRA", orderingProcessDisplay)
            arguments.putString("FIRESTORE_COLLECTION_NAME_EXTRA", collectionName)
            arguments.putString("SUPER_APP_SERVICE_TYPE_EXTRA", superAppServiceType)
            arguments.putString("SERVICE_TYPE_EXTRA", serviceType)
            landingBottomOrderTrackingFragment.arguments = arguments
            landingBottomOrderTrackingFragment.listener = listener
            return landingBottomOrderTrackingFragment
        }
    }
}
