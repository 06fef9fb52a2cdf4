/*
 * Shows a bottom status card for the customer's ongoing orders and keeps it current from Firestore
 * updates. The order list comes in through the fragment arguments from newInstance. On resume, the
 * orders are split by service, and the FOOD and MART order ids are subscribed to separate
 * collections. Incoming raw documents go to the presenter, and to the in-app call presenter when a
 * call toggle is on. The presenter answers through the View callbacks to update the text, open
 * rating, start call auth or ask the host to remove the card. Missing documents or query errors
 * turn off the affected service's flag. Once both flags are off, the host listener removes the
 * card after a short delay.
 */
package th.co.selrira.features.landing.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.call.CallController
import app.components.SessionTracker
import di.fragmentComponent
import app.display2.OrderTrackingDisplay
import app.common.enums.BannerType
import app.common.enums.OrderScreen
import app.firestore.callback.CollectionQueryListener
import app.logging.Logger2
import app.ordering.OrderingProcessDisplay
import app.common.prefs.AppPreferences
import app.rating4.RatingLandingDisplay
import util.doIfTrue
import util.setVisible
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.lich.component.lazyComponent
import javax.inject.Inject
import sharing.IntentFactory
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.features.landing.databinding.FragmentMainLandingBottomOrderTrackingBinding
import th.co.selrira.features.landing.di.DaggerLandingComponent
import th.co.selrira.features.landing.listener.MainLandingOnOrderTrackingStatusSuccess
import th.co.selrira.features.landing.presentation.MainLandingBottomOrderTrackingContractor
import th.co.selrira.features.landing.presentation.MainLandingBottomOrderTrackingInAppCallPresenter
import th.co.selrira.features.landing.presentation.MainLandingBottomOrderTrackingPresenter
import th.co.selrira.service.RobinhoodCallService

/**
 * Acts as the presenters' View and as the Firestore query listener that firestoreFacade reports to
 * after register(this) in onViewCreated.
 */
class MainLandingBottomOrderTrackingFragment :
    BaseFragment(),
    MainLandingBottomOrderTrackingContractor.View,
    CollectionQueryListener {

    private val firestoreFacade by lazyComponent(SessionTracker.loader)
    private val ratingFacade by lazyComponent(IntentFactory.provider)

    @Inject
    lateinit var commonPreferencesHelper: AppPreferences

    @Inject
    lateinit var presenter: MainLandingBottomOrderTrackingPresenter

    @Inject
    lateinit var inAppCallPresenter: MainLandingBottomOrderTrackingInAppCallPresenter

    @Inject
    lateinit var robinhoodCall: CallController

    private var binding: FragmentMainLandingBottomOrderTrackingBinding? = null

    private var orderingProcessDisplay: OrderingProcessDisplay? = null
    private var listener: MainLandingOnOrderTrackingStatusSuccess? = null
    private var orderTrackingDisplay: OrderTrackingDisplay? = null

    /**
     * True while the FOOD orders are subscribed on the order-status-updates collection; set in
     * connectFirestore and cleared on an error or missing document for that collection.
     */
    internal var isConnectFirestoreFood: Boolean = false
    /**
     * Same as the food flag, for MART orders; any collection name other than order-status-updates
     * clears this one.
     */
    internal var isConnectFirestoreMart: Boolean = false

    /**
     * Set in onPause and cleared in onResume, so navigateToRating never starts an activity while
     * the fragment is paused.
     */
    private var isOnPause = false

    /**
     * Clears the flag for the failing collection, then trims the order list to the service still
     * connected. For example, a FOOD error with MART connected leaves only MART orders.
     */
    private fun checkConnectFirestoreWithCollection(collection: String) {
        when (collection) {
            "order-status-updates" -> isConnectFirestoreFood = false
            else -> isConnectFirestoreMart = false
        }
        filterServiceWhenErrorFirestore()
    }

    /**
     * Subscribes only when at least one order matches the service. Only the matching service's
     * flag can turn true, because the other flag is assigned false when it is already false. A
     * null order id is sent as an empty string.
     */
    private fun connectFirestore(service: String, collectionName: String) {
        orderingProcessDisplay?.orderList
            ?.filter { it?.service == service }
            ?.let {
                it.isNotEmpty().doIfTrue {
                    (!isConnectFirestoreFood).doIfTrue { isConnectFirestoreFood = service == BannerType.FOOD.name }
                    (!isConnectFirestoreMart).doIfTrue { isConnectFirestoreMart = service == BannerType.MART.name }
                    firestoreFacade.sendAlert(
                        sessionToken = encryptedSharedPreferenceHelper.getAccessToken(),
                        collectionName = collectionName,
                        documentList = it.map { it?.orderId ?: "" }
                    )
                }
            }
    }

    // Keeps only the orders of the service whose collection is still connected.
    private fun filterServiceWhenErrorFirestore() {
        isConnectFirestoreMart.doIfTrue {
            orderingProcessDisplay?.orderList = orderingProcessDisplay?.orderList
                ?.filter { it?.service == BannerType.MART.name }
        }
        isConnectFirestoreFood.doIfTrue {
            orderingProcessDisplay?.orderList = orderingProcessDisplay?.orderList
                ?.filter { it?.service == BannerType.FOOD.name }
        }
    }

    private fun getDelay() = Handler()
    /**
     * Reads the OrderingProcessDisplay that newInstance stored under ORDERING_PROCESS_EXTRA; with
     * no arguments it stays null and connectFirestore subscribes nothing.
     */
    private fun initValue() {
        arguments?.let {
            orderingProcessDisplay = it.getParcelable(ORDERING_PROCESS_EXTRA)
        }
    }

    private fun onAuthSuccess() {
        RobinhoodCallService.start(context)
        commonPreferencesHelper.isAuthenticated = true
    }

    /**
     * The host is told to remove the card DELAY_BEFORE_DISMISS_BOTTOM_ORDER_STATUS_DURATION ms
     * (1400) after posting. runCatching only covers the posting, not the delayed call itself.
     */
    private fun removeOrderTrackingStatusFragment() {
        runCatching {
            getDelay().postDelayed({
                listener?.removeOrderTrackingStatusFragment()
            }, DELAY_BEFORE_DISMISS_BOTTOM_ORDER_STATUS_DURATION)
        }.exceptionOrNull()?.let { Logger2.error(it) }
    }

    override fun clearBasket() {
        // no-op
    }

    override fun destroyPresenter() {
        presenter.onDestroy()
    }

    override fun displayOrderStatus(display: OrderTrackingDisplay) {
        display.let { status ->
            orderTrackingDisplay = status
            setStatusDescription(status)
            listener?.onGoingOrder(status.orderId)
        }
    }

    /**
     * The second language request uses the payment status texts and is made after the general
     * description request inside setStatusDescription; missing payment texts become empty strings.
     */
    override fun displayPaymentFailStatus(display: OrderTrackingDisplay) {
        display.let { status ->
            orderTrackingDisplay = status
            setStatusDescription(status)
            presenter.setLanguageStatusDescription(
                currentLanguage,
                status.payment.paymentStatus?.description?.en.orEmpty(),
                status.payment.paymentStatus?.description?.th.orEmpty()
            )
        }
    }

    override fun inject() {
        DaggerLandingComponent.builder().setDependencies(fragmentComponent(this)).build().inject(this)
    }

    override fun navigateToRating(display: OrderTrackingDisplay, service: String) {
        (!isOnPause).doIfTrue {
            context?.startActivity(
                ratingFacade.createIntent(
                    service,
                    RatingLandingDisplay(OrderScreen.ORDER_TRACKING, display.shop.shopId, display.orderId)
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements the interface; otherwise it stays null
        // and every listener?. call does nothing.
        if (context is MainLandingOnOrderTrackingStatusSuccess) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainLandingBottomOrderTrackingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this listener from the Firestore facade, and nulling binding makes later
        // binding?.apply updates from late callbacks do nothing.
        firestoreFacade.reset(this)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
        // Both flags are reset first so that a service whose orders are gone does not keep a stale
        // true flag from an earlier subscription.
        isConnectFirestoreFood = false
        isConnectFirestoreMart = false
        connectFirestore(BannerType.FOOD.name, "order-status-updates")
        connectFirestore(BannerType.MART.name, "mart-status-updates")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firestoreFacade.register(this)
        presenter.apply { initValue() }.apply { setView(this@MainLandingBottomOrderTrackingFragment) }
        inAppCallPresenter.setView(this@MainLandingBottomOrderTrackingFragment)
    }

    override fun processFirestoreDocumentNotExists() {
        // no-op
    }

    /**
     * When neither service is still connected, for example FOOD missing while MART was never
     * subscribed, the card is scheduled for removal.
     */
    override fun processFirestoreDocumentNotExistsWithCollectionName(collection: String) {
        checkConnectFirestoreWithCollection(collection)
        (!isConnectFirestoreFood && !isConnectFirestoreMart).doIfTrue {
            removeOrderTrackingStatusFragment()
        }
    }

    override fun processFirestoreDocumentRawData(rawData: List<Map<String, Any>>) {
        presenter.handleReceiveFirestoreRawData(orderingProcessDisplay, rawData)
        // The FCM token is fetched asynchronously, so the in-app call presenter receives the same
        // rawData later, only on success, and only when either in-app call toggle is on.
        if (preferencesHelper.isFoodInAppCallToggle || preferencesHelper.isMartInAppCallToggle) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                inAppCallPresenter.handleReceiveFirestoreRawData(fcmToken, rawData)
            }
        }
    }

    override fun processFirestoreQueryException(e: Exception) {
        // no-op
    }

    /**
     * Handled like a missing document: the flag for the collection is cleared, and the card is
     * removed once both are off.
     */
    override fun processFirestoreQueryExceptionWithCollectionName(e: Exception, collection: String) {
        checkConnectFirestoreWithCollection(collection)
        (!isConnectFirestoreFood && !isConnectFirestoreMart).doIfTrue {
            removeOrderTrackingStatusFragment()
        }
    }

    override fun refreshOrderingProcess() {
        listener?.refreshOrderingProcess()
    }

    override fun removeOrderTrackingStatus() {
        removeOrderTrackingStatusFragment()
    }

    override fun robinhoodCallAuth(sessionToken: String) {
        // Stores the session token before authenticating, then passes that stored value with the
        // access token. On success, onAuthSuccess starts the call service and marks the user
        // authenticated; the failure lambda is empty.
        commonPreferencesHelper.callSessionToken = sessionToken
        robinhoodCall.authenticate(
            encryptedSharedPreferenceHelper.getAccessToken(), commonPreferencesHelper.callSessionToken,
            ::onAuthSuccess, {}
        )
    }

    override fun setStatusDescription(statusDescription: String) {
        binding?.apply {
            tvOrderStatus.text = statusDescription
        }
    }

    /**
     * Fills the card from one order, making it visible and setting the shop name and order count.
     * The count text is null when numOfOrders or the display is null. The localized status text is
     * chosen by the presenter from the en and th descriptions.
     */
    private fun setStatusDescription(orderDetail: OrderTrackingDisplay) {
        binding?.apply {
            ctOrderStatus.setVisible()
            tvOrderTitle.text = orderDetail.shop.name
            tvOrderCount.text = orderingProcessDisplay?.numOfOrders?.toString()
            presenter.setLanguageStatusDescription(
                currentLanguage,
                orderDetail.statusDescription.en,
                orderDetail.statusDescription.th
            )
        }
    }

    companion object {

        private const val DELAY_BEFORE_DISMISS_BOTTOM_ORDER_STATUS_DURATION = 1400L

        private const val ORDERING_PROCESS_EXTRA = "ORDERING_PROCESS_EXTRA"

        /**
         * The only route by which the fragment gets its order list; initValue reads the same key
         * back.
         */
        fun newInstance(orderingProcessDisplay: OrderingProcessDisplay) =
            MainLandingBottomOrderTrackingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ORDERING_PROCESS_EXTRA, orderingProcessDisplay)
                }
            }
    }
}
