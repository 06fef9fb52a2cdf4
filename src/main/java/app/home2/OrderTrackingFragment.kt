/*
 * Drives a driver-finding and order-tracking screen for food or mart orders: after reading its
 * arguments it attaches to several presenters and reacts to their view callbacks by redrawing
 * status, animation, addresses and payment panels, showing failure actions, navigating and logging
 * Firebase analytics. serviceType picks the event names, the Firestore collection and the
 * navigation targets throughout. addToBasket caches the latest OrderTrackingDisplay, which the
 * analytics helpers read and onResume replays, while paused drops activity switches in the
 * background. Live updates come from a Firestore listener registered in showCheckout and a
 * subscription sent after Firebase custom-token sign-in. getArgument must run before
 * bindPresenters, which reads entryPoint and serviceType.
 */
package app.home2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.ads5.AdsViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.basket2.BasketOrder
import app.basket3.BasketConfirmDisplay
import app.basket.navigation.BasketIntents
import app.basket5.BasketView
import app.call.CallController
import app.common.enums.BannerType
import app.common.enums.CardNetwork
import app.common.enums.DeliveryStatus
import app.common.enums.Language
import app.common.enums.LandingPage
import app.common.enums.PaymentOption
import app.common.enums.UserType
import app.common.prefs.AppPreferences
import app.components.IntentFactory
import app.components.SessionTracker
import app.dashboard.LandingNavigator
import app.dialog.ConfirmDialog
import app.entrypoint.EntryPointPresenter
import app.errors.factories.DialogMessageDisplay
import app.fragments.BaseFragment
import app.firebaseauth.FirebaseCustomTokenAuthenticationDisplay
import app.firestore.callback.FirestoreQueryListener
import app.listener.ToggleListener
import app.logging.Logger2
import app.pridenor.MartShopNavigator
import app.order.display.OrderTrackingDisplay
import app.ui.binding.FindingDriverBinding
import app.util2.invokeIf
import app.util2.orFalse
import app.util3.formatTwoDecimals
import app.util3.orZero
import app.util3.orZeroInt
import app.util3.orZeroLong
import app.consent.model2.ScreenDestination
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.lich.component.lazyComponent
import dialog.ActionBottomSheet
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import navigation2.NavDestination
import order.tracking.OrderTrackingPresenter
import order.tracking.TrackingPresenter
import org.json.JSONArray
import org.json.JSONObject
import presentation.basket.OrderBasketPresenter
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.service.RobinhoodCallService
import th.co.selrira.view.activity.basket.BasketActivity
import th.co.selrira.view.activity.findingdriver.FindingDriverActivity
import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity
import th.`in`.robinhood.R
import ui.ViewUtils
import app.basket3.BasketOrdering
import kotlin.jvm.internal.Ref

/**
 * The presenters attached in bindPresenters drive this screen by calling the overrides below. The
 * overrides that touch views go through binding?, so they change nothing once onDestroy has
 * cleared binding.
 */
class OrderTrackingFragment : BaseFragment(), BasketView, app.basket4.BasketView,
    LandingNavigator {
    /**
     * Body of the push-token completion listener in onCustomTokenAuthenticated. It runs through
     * invokeIf on isSuccessful, so result is read only for a finished, successful task. A null
     * token is skipped.
     */
    private data class SaveTokenAction(
        private val tokenTask: Task<String>,
        private val self: OrderTrackingFragment,
    ) : () -> Unit {
        override fun invoke() {
            tokenTask.result?.let { token -> self.presenter.registerToken(token) }
        }
    }

    /**
     * Deferred call to registerPushToken for a non-empty Firestore result; isValid is always true
     * on this path. The first order's data goes to the presenter first (the other version's
     * saveOrderData, this presenter's openOrderTracking).
     */
    private data class SaveHistoryAction(
        private val self: OrderTrackingFragment,
        private val collection: List<Map<String, Any>>,
    ) : () -> Unit {
        override fun invoke() {
            // collection.first() needs a non-empty list; showCheckout only builds this action
            // behind its isNotEmpty check.
            self.presenter.openOrderTracking(collection.first(), self.serviceType)
            self.registerPushToken(collection, true)
        }
    }

    /**
     * Success callback given to CallController.authenticate in robinhoodCallAuth; it runs
     * onAuthSuccess, which starts the call service and stores the authenticated flag.
     */
    private data class AuthSuccessHandler(
        private val self: OrderTrackingFragment,
    ) : () -> Unit {
        override fun invoke() {
            self.onAuthSuccess()
        }
    }

    /**
     * Error callback for the same authenticate call. Failures are dropped, so isAuthenticated is
     * not written on that path.
     */
    private object IgnoreErrorHandler : (com.sendbird.calls.SendBirdException) -> Unit {
        override fun invoke(e: com.sendbird.calls.SendBirdException) {}
    }

    /**
     * Returns the English payment-status description, or null when payment, status or description
     * is missing; getErrorDescription then uses the Thai text.
     */
    private data class PrimaryPhoneProvider(
        private val display: OrderTrackingDisplay,
    ) : () -> String? {
        override fun invoke(): String? =
            display.payment?.paymentStatus?.description?.en
    }

    /**
     * Returns the English payment-status header used as the dialog title by getErrorTitle; a null
     * anywhere in the chain gives null.
     */
    private data class SecondaryPhoneProvider(
        private val display: OrderTrackingDisplay,
    ) : () -> String? {
        override fun invoke(): String? = display.payment?.paymentStatus?.header?.en

    }

    /**
     * Fixed content_group labels picked in trackDriverFindingEvent. Any serviceType other than
     * FOOD gets the Mart label there.
     */
    private object FoodLabelProvider : () -> String {
        override fun invoke(): String = "Food"
    }

    private object MartLabelProvider : () -> String {
        override fun invoke(): String = "Mart"
    }

    /**
     * Returns the English order status description for getStatusText, which falls back to the Thai
     * text.
     */
    private data class ProviderNameProvider(
        private val display: OrderTrackingDisplay,
    ) : () -> String? {
        override fun invoke(): String? = display.statusDescription?.en
    }

    /**
     * Copies the chosen basket's id into the order, with an empty string when it has none. It then
     * resubmits the order menu for the current serviceType and redraws the cached display through
     * renderOrderDisplay.
     */
    class OnPlaceSelected(
        private val order: BasketOrder,
        private val fragment: OrderTrackingFragment
    ) : (BasketOrdering) -> Unit {
        override fun invoke(it: BasketOrdering) {
            order.basketId = it.basketId ?: ""
            fragment.basketManagerPresenter.submitOrderMenu(order, fragment.serviceType)
            fragment.renderOrderDisplay()
        }
    }

    /**
     * Same three steps as OnPlaceSelected: store basketId (empty when absent), submit the order
     * menu, then re-render the cached display.
     */
    class OnAddressSelected(
        private val order: BasketOrder,
        private val fragment: OrderTrackingFragment
    ) : (BasketOrdering) -> Unit {
        override fun invoke(it: BasketOrdering) {
            order.basketId = it.basketId ?: ""
            fragment.basketManagerPresenter.submitOrderMenu(order, fragment.serviceType)
            fragment.renderOrderDisplay()
        }
    }

    /**
     * Logs a mart or food back event depending on serviceType; other types log nothing. Navigation
     * is then handed to the entry-point presenter in every case.
     */
    private class NavigateBackAction(
        private val fragment: OrderTrackingFragment
    ) : (() -> Unit) {
        override fun invoke() {
            val serviceType = fragment.serviceType
            when (serviceType) {
                BannerType.MART.name -> fragment.sendFirebaseEvent2(
                    AnalyticsEvent("mart_order_tracking_landing_back")
                )
                BannerType.FOOD.name -> fragment.sendFirebaseEvent2(
                    AnalyticsEvent("order_tracking_landing_back")
                )
            }
            fragment.navigatePresenter.showEntryPointView()
        }
    }

    /**
     * Keeps the first 100 characters of the referenced string. The string must already be at least
     * 100 characters long, because substring throws otherwise.
     */
    private class TruncateTextAction(
        private val ref: Ref.ObjectRef<String>
    ) : (() -> Unit) {
        override fun invoke() {
            ref.element = ref.element.substring(0, 100)
        }
    }

    companion object {
        /**
         * Stores the three values in the arguments bundle under the keys getArgument reads back.
         * entryPointType must not be null, since getArgument casts it to a non-null
         * ScreenDestination.
         */
        @JvmStatic
        fun newInstance(
            basketConfirmDisplay: BasketConfirmDisplay?,
            entryPointType: ScreenDestination?,
            serviceType: String,
        ): OrderTrackingFragment {
            return OrderTrackingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("BASKET_CONFIRM_DISPLAY_EXTRA", basketConfirmDisplay)
                    putSerializable("ENTRY_POINT_TYPE_EXTRA", entryPointType)
                    putString("SERVICE_TYPE_EXTRA", serviceType)
                }
            }
        }
    }

    /**
     * Main presenter. It is attached and started in bindPresenters and detached in onDestroy, and
     * its results come back through the view overrides below.
     */
    @Inject
    lateinit var presenter: OrderTrackingPresenter

    @Inject
    lateinit var navigatePresenter: EntryPointPresenter

    /**
     * Basket presenter. It supplies orderMenu and serves the clear, refresh, submit and update
     * basket calls made from this fragment.
     */
    @Inject
    lateinit var basketManagerPresenter: OrderBasketPresenter

    @Inject
    lateinit var mapPresenter: AdsViewModel

    @Inject
    lateinit var commonPreferencesHelper: AppPreferences

    /**
     * Call controller authenticated in robinhoodCallAuth with the user id and the stored call
     * session token.
     */
    @Inject
    lateinit var robinhoodCall: CallController

    /**
     * Receives the push token together with the Firestore order rows in registerPushToken.
     */
    @Inject
    lateinit var inAppCallPresenter: TrackingPresenter
    /**
     * Firestore status channel. showCheckout registers a listener and sends an alert, and
     * subscribeOrderUpdates sends a batch. Both use the user id, a collection name chosen by
     * serviceType and a one-element list holding the order id.
     */
    private val statusUpdater: SessionTracker by lazyComponent(SessionTracker)
    private val landingFacade: LandingFacade by lazyComponent(LandingFacade)
    private val appFacade: IntentFactory by lazyComponent(IntentFactory)
    private val martFacade: MartShopNavigator by lazyComponent(MartShopNavigator)
    private val basketFacade: BasketIntents by lazyComponent(BasketIntents)
    /**
     * Set in onCreateView and cleared in onDestroy. Every view update reaches the views through it
     * with a null check.
     */
    private var binding: FindingDriverBinding? = null
    /**
     * Read from the arguments. Its orderId keys the Firestore calls, cancel, reorder and the cart
     * intent. onDestroy nulls it, after which those uses send an empty string or do nothing.
     */
    private var basketConfirmDisplay: BasketConfirmDisplay? = null
    /**
     * Set only when the host activity is FindingDriverActivity; setEditMode forwards its toggles
     * here.
     */
    private var findingDriverListener: ToggleListener? = null
    /**
     * lateinit. getArgument must assign it before bindPresenters reads it, otherwise the access
     * throws. A missing arguments bundle leaves it unset.
     */
    private lateinit var entryPoint: ScreenDestination
    /**
     * Compared against the FOOD and MART banner names. Other values skip most analytics,
     * subscription and refresh branches, and openLanding sends them down the non-mart cart path.
     */
    private var serviceType = BannerType.FOOD.name
    /**
     * Gates the back callback from onAttach: while false, back presses are consumed without
     * finishing the activity.
     */
    private var paymentEnabled = true
    /**
     * Latest display cached by addToBasket. onResume replays it, and the analytics helpers and
     * getPaymentMethodName read it.
     */
    private var orderTrackingDisplay: OrderTrackingDisplay? = null
    /**
     * True between onPause and onResume. While it is set, removeFromBasket drops the update, so no
     * activity switch starts in the background.
     */
    private var paused = false
    /**
     * Starts true and becomes false as soon as subscribeOrderUpdates runs. Its value is passed to
     * presenter.onAuthChanged when the Firestore document is missing or the query fails.
     */
    private var canRetry = true
    /**
     * Replaced by the requestOrderMenu callback in bindPresenters. Any ecommerce event sent before
     * that uses this default BasketOrder.
     */
    private var orderMenu = BasketOrder()

    /**
     * Logs the mart driver-finding view with the user id and screen name. It is called from
     * dismissDialog without a serviceType check.
     */
    private fun trackMartLandingView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_driverfinding_landing_view"),
            AnalyticsKeyValueParam(
                "user_id",
                encryptedSharedPreferenceHelper.userId
            ),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.rbh_driverfinding_screen)
            ),
        )
    }

    /**
     * Maps the cached display's payment channel to a localized label, and for cards the brand
     * picks the label. An unknown channel, an unknown card brand or no cached display gives an
     * empty string.
     */
    private fun getPaymentMethodName() = when {
        orderTrackingDisplay?.payment?.channel ==
                PaymentOption.PAYWISE.name -> getString(R.string.scb_mobile_banking_text)

        orderTrackingDisplay?.payment?.channel ==
                PaymentOption.KBANK.name -> getString(R.string.kplus_mobile_banking_text)

        orderTrackingDisplay?.payment?.channel ==
                PaymentOption.SHPPAY.name -> getString(R.string.shopee_wallet_text)

        orderTrackingDisplay?.payment?.channel ==
                PaymentOption.TRUEMONEY.name -> getString(R.string.truemoney_wallet_text)

        orderTrackingDisplay?.payment?.channel ==
                PaymentOption.CARD.name -> orderTrackingDisplay?.payment?.brand.let {
            if (it == CardNetwork.VISA.name) {
                getString(R.string.card_visa_text)
            } else if (it == CardNetwork.MASTER.name) {
                getString(R.string.card_master_text)
            } else {
                ""
            }
        }

        else -> ""
    }

    /**
     * Does nothing when isValid is false. Otherwise it fetches the current push token and, only on
     * success, hands it with the order rows to inAppCallPresenter.
     */
    private fun registerPushToken(validOrders: List<Map<String, Any>>, isValid: Boolean) {
        if (isValid) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                inAppCallPresenter.handleOrderTracking(token, validOrders)
            }
        }
    }

    /**
     * Runs from the first action of the cancel sheet built in scrollToTop. trackDriverFindingEvent
     * logs only when the cached display has a non-empty orderId.
     */
    fun trackCancelCancelClick() {
        when {
            serviceType == BannerType.MART.name -> trackDriverFindingEvent(
                "mart_driverfinding_cancelcancel_click",
                orderTrackingDisplay
            )

            serviceType == BannerType.FOOD.name -> trackDriverFindingEvent(
                "food_driverfinding_cancelcancel_click",
                orderTrackingDisplay
            )
        }
    }

    /**
     * Sends the refund ecommerce event. It runs after onDialogConfirm when the user confirms
     * cancellation in the sheet.
     */
    private fun callRefund() {
        trackEcommerceEvent("refund")
    }

    /**
     * Runs from the sign-in completion listener, so it fires after both successful and failed
     * sign-in. Clearing canRetry first means later Firestore misses reach the presenter with
     * false. A missing order id is sent as an empty string.
     */
    private fun subscribeOrderUpdates() {
        canRetry = false
        when {
            serviceType == BannerType.MART.name -> statusUpdater.sendBatch(
                encryptedSharedPreferenceHelper.userId,
                "mart-status-updates",
                listOf(basketConfirmDisplay?.orderId ?: "")
            )

            serviceType == BannerType.FOOD.name -> statusUpdater.sendBatch(
                encryptedSharedPreferenceHelper.userId,
                "order-status-updates",
                listOf(basketConfirmDisplay?.orderId ?: "")
            )
        }
    }

    /**
     * Cancels the order through the presenter. It does nothing once basketConfirmDisplay is null,
     * for example after onDestroy.
     */
    fun onDialogConfirm() {
        val display = basketConfirmDisplay ?: return
        presenter.cancelOrder(display.orderId)
    }

    /**
     * Shared logger for the return and reorder clicks. Null shop and status values are passed to
     * the params unchanged.
     */
    private fun trackReorderEvent(
        eventName: String,
        shopId: String?,
        shopName: String?,
        orderIdOld: String?,
        currentState: String?,
        currentStatus: String?,
        orderStatus: String?,
    ) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("shop_id", shopId),
            AnalyticsKeyValueParam("shop_name", shopName),
            AnalyticsKeyValueParam("order_id_old", orderIdOld),
            AnalyticsKeyValueParam("current_state", currentState),
            AnalyticsKeyValueParam("current_status", currentStatus),
            AnalyticsKeyValueParam("order_status", orderStatus),
        )
    }

    /**
     * Logs only when a display exists and its orderId is non-empty. The status param joins state
     * and status with a space, for example state "A" and status "B" give "A B". Currency is fixed
     * to THB.
     */
    private fun trackDriverFindingEvent(eventName: String, display: OrderTrackingDisplay?) {
        display?.run {
            if (orderId.isNotEmpty()) {
                sendFirebaseEventAndParam(
                    AnalyticsEvent(eventName),
                    AnalyticsKeyValueParam("order_id", orderId),
                    AnalyticsKeyValueParam("status", "$state $status"),
                    AnalyticsKeyValueParam("currency", "THB"),
                    AnalyticsKeyValueParam("value", payment?.amount),
                    AnalyticsKeyValueParam("order_status", status),
                    AnalyticsKeyValueParam(
                        "user_id",
                        encryptedSharedPreferenceHelper.userId
                    ),
                    AnalyticsKeyValueParam(
                        "content_group",
                        (if (serviceType == BannerType.FOOD.name) FoodLabelProvider else MartLabelProvider)()
                    ),
                    AnalyticsKeyValueParam(
                        "screen_name",
                        getString(R.string.rbh_driverfinding_screen)
                    ),
                )
            }
        }
    }

    /**
     * Picks the event name and content group from serviceType, then logs them with the payment
     * label chosen by showItemError and the display's order id.
     */
    private fun trackPaymentFail(display: OrderTrackingDisplay, paymentType: String) {
        val (eventName, contentGroup) = when {
            this.serviceType == BannerType.FOOD.name -> "food_driverfinding_paymentfail_view" to "Food"
            this.serviceType == BannerType.MART.name -> "mart_driverfinding_paymentfail_view" to "Mart"
            else -> "" to ""
        }
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("payment_type", paymentType),
            AnalyticsKeyValueParam("order_id", display.orderId),
            AnalyticsKeyValueParam(
                "user_id",
                encryptedSharedPreferenceHelper.userId
            ),
            AnalyticsKeyValueParam("content_group", contentGroup),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.rbh_driverfinding_screen)
            ),
        )
    }

    /**
     * Builds one Bundle per ordered menu line, with its modifier items serialized into a JSON
     * array string. It sends these together with totals, promo, shop and payment data taken from
     * orderMenu and the cached display.
     */
    private fun trackEcommerceEvent(eventName: String) {
        val contentGroup = when (serviceType) {
            BannerType.FOOD.name -> "Food"
            BannerType.MART.name -> "Mart"
            else -> ""
        }
        val items: ArrayList<Bundle> = arrayListOf()
        orderMenu.listOrderMenuDisplay.forEach { order ->
            val variants = JSONArray()
            order.menuModifiers.forEach { menuModifier ->
                menuModifier.items.forEach { item ->
                    val variant = JSONObject()
                    variant.put("item_id", item.id)
                    variant.put("item_name", item.name)
                    variant.put("price", item.price)
                    variants.put(variant)
                }
            }
            var variantsString = variants.toString()
            // Cap the variant text at 100 characters
            (variantsString.length > 100).invokeIf {
                variantsString = variantsString.substring(0, 100)
            }
            val item = Bundle()
            item.putString("item_id", order.menuId.toString())
            item.putString("item_name", order.name)
            item.putDouble("price", order.price.orZero())
            item.putString("item_variant", variantsString)
            items.run {
                add(item)
            }
        }
        // The coupon value formats the promotion id and the promotion code with the common_comma
        // resource. Without a promo code, the id part comes from orZeroInt and the code part is
        // empty.
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam(
                "value",
                orderTrackingDisplay?.payment?.paymentAmount
            ),
            AnalyticsKeyValueParam("items", items),
            AnalyticsKeyValueParam("order_id_old", orderMenu.oldOrderId),
            AnalyticsKeyValueParam("order_id", orderTrackingDisplay?.orderId ?: ""),
            AnalyticsKeyValueParam("basket_id", orderMenu.basketId),
            AnalyticsKeyValueParam("is_reorder", orderMenu.isReorder.orFalse()),
            AnalyticsKeyValueParam("merchant_id", orderMenu.merchantId.orZeroLong()),
            AnalyticsKeyValueParam("item_list_id", orderMenu.shopId.orZeroLong()),
            AnalyticsKeyValueParam("item_list_name", orderMenu.shopName),
            AnalyticsKeyValueParam("shop_id", orderMenu.shopId.orZeroLong()),
            AnalyticsKeyValueParam("shop_name", orderMenu.shopName),
            AnalyticsKeyValueParam("shipping", orderMenu.deliveryAmount.orZero()),
            AnalyticsKeyValueParam("currency", "THB"),
            AnalyticsKeyValueParam("discount", orderMenu.promoCode?.discount.orZero()),
            AnalyticsKeyValueParam("payment_type", getPaymentMethodName()),
            AnalyticsKeyValueParam("gross_amount", orderMenu.orderAmount),
            AnalyticsKeyValueParam(
                "coupon",
                getString(
                    R.string.common_comma,
                    orderMenu.promoCode?.promotionId.orZeroInt().toString(),
                    orderMenu.promoCode?.promotionCode ?: ""
                )
            ),
            AnalyticsKeyValueParam(
                "user_id",
                encryptedSharedPreferenceHelper.userId
            ),
            AnalyticsKeyValueParam("content_group", contentGroup),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.rbh_driverfinding_screen)
            ),
        )
    }

    /**
     * Sets the coin name wrap's gravity from the payment amount: START above 0.00, CENTER
     * otherwise.
     */
    private fun alignCoinAmount(display: OrderTrackingDisplay) {
        if (display.payment?.paymentAmount.orZero() > 0.00) {
            binding?.llCoinNameWrap?.gravity = Gravity.START
        } else {
            binding?.llCoinNameWrap?.gravity = Gravity.CENTER
        }
    }

    /**
     * Called from showItemDetails. It sets START when the virtual-account amount is above 0.00 and
     * CENTER otherwise.
     */
    private fun alignPaymentAmount(display: OrderTrackingDisplay) {
        if (display.payment?.vaAmount.orZero() > 0.00) {
            binding?.llVaNickNameWrap?.gravity = Gravity.START
        } else {
            binding?.llVaNickNameWrap?.gravity = Gravity.CENTER
        }
    }

    /**
     * Gravity follows vaAmount and sets the same VA nickname wrap as alignPaymentAmount.
     */
    private fun alignVirtualAmount(display: OrderTrackingDisplay) {
        if (display.payment?.vaAmount.orZero() > 0.00) {
            binding?.llVaNickNameWrap?.gravity = Gravity.START
        } else {
            binding?.llVaNickNameWrap?.gravity = Gravity.CENTER
        }
    }

    /**
     * Uses the English description when the current language is EN and that text is present.
     * Otherwise, including when invokeIf yields null, it uses the Thai description, and it returns
     * null if both are missing.
     */
    private fun getErrorDescription(display: OrderTrackingDisplay): String? {
        return (getCurrentLanguage() == Language.EN.name).invokeIf(PrimaryPhoneProvider(display))
            ?: display.payment?.paymentStatus?.description?.th
    }

    /**
     * Same language fallback as getErrorDescription, applied to the payment-status header.
     */
    private fun getErrorTitle(display: OrderTrackingDisplay): String? {
        return (getCurrentLanguage() == Language.EN.name).invokeIf(SecondaryPhoneProvider(display))
            ?: display.payment?.paymentStatus?.header?.th
    }

    /**
     * Same language fallback, applied to the order status description shown in tvFindDriver.
     */
    private fun getStatusText(display: OrderTrackingDisplay): String? {
        return (getCurrentLanguage() == Language.EN.name).invokeIf(ProviderNameProvider(display))
            ?: display.statusDescription?.th
    }

    /**
     * Attaches this fragment as the view of all four presenters, and starts the main presenter
     * with entryPoint and serviceType. It must therefore run after getArgument.
     */
    private fun bindPresenters() {
        presenter.attachView(this)
        presenter.start(
            entryPoint = entryPoint,
            superAppServiceType = serviceType
        )
        navigatePresenter.attachView(this)
        navigatePresenter.setEntryData(entryPoint, serviceType)
        basketManagerPresenter.attachView(this)
        inAppCallPresenter.attachView(this)
        // orderMenu is replaced whenever this callback runs; ecommerce events built before that
        // use the previous value.
        basketManagerPresenter.requestOrderMenu(serviceType) {
            orderMenu = it
        }
    }

    /**
     * Redraws the merchant, the destination and the animation from the cached display, then shows
     * the payment error dialog, whose button finishes the host. The destination is "name, desc",
     * for example "Home, Floor 3". It does nothing if binding or the cached display is null.
     */
    private fun renderOrderDisplay() {
        binding?.run {
            orderTrackingDisplay?.let { display ->
                customAddress.setMerchantAndDestination(
                    merchant = display.shop?.name,
                    destination = String.format(
                        "%s, %s",
                        display.delivery.name,
                        display.delivery.desc
                    )
                )
                vLottieAnimation.setAnimation(display.animation)
                vLottieAnimation.playAnimation()
                activity?.run {
                    showPaymentErrorDialog(display) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Reads back the bundle written by newInstance, and serviceType falls back to FOOD when
     * absent. The cast throws if the entry point argument is null.
     */
    private fun getArgument() {
        arguments?.run {
            basketConfirmDisplay =
                getParcelable("BASKET_CONFIRM_DISPLAY_EXTRA")
            entryPoint = getSerializable("ENTRY_POINT_TYPE_EXTRA") as ScreenDestination
            serviceType = this.getString("SERVICE_TYPE_EXTRA") ?: BannerType.FOOD.name
        }
    }

    /**
     * Starts the call service with this fragment's context, then marks the user as authenticated
     * in the preferences.
     */
    private fun onAuthSuccess() {
        RobinhoodCallService.start(context)
        commonPreferencesHelper.isAuthenticated = true
    }

    /**
     * Shows a non-dismissable dialog with the localized payment-status title and description, each
     * empty when missing, so only the given button listener closes it. It is skipped when no
     * activity is attached.
     */
    private fun showPaymentErrorDialog(
        display: OrderTrackingDisplay,
        listener: DialogInterface.OnClickListener,
    ) {
        activity?.let { context ->
            ConfirmDialog(context).newTransparentDialog()
                .setTitleText(getErrorTitle(display) ?: "")
                .setDescription(getErrorDescription(display) ?: "")
                .setSecondaryButton(
                    buttonText = context.getString(R.string.finding_driver_payment_error_button),
                    buttonAction = listener
                )
                .setDismissable(false)
                .show()
        }
    }

    /**
     * Gives the cancel link its active look: underlined, shown, primary gray and clickable.
     * clearSelection applies the disabled counterpart.
     */
    override fun hideProgress() {
        binding?.tvCancel?.run {
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            ViewUtils.show(this)
            setTextColor(ContextCompat.getColor(this@run.context, R.color.primary_gray))
            isClickable = true
        }
    }

    /**
     * Only caches the display. Nothing is redrawn here; onResume and the analytics helpers read
     * the cached value later.
     */
    override fun addToBasket(orderTrackingDisplay: OrderTrackingDisplay) {
        this.orderTrackingDisplay = orderTrackingDisplay
    }

    override fun removeFromBasket(orderTrackingDisplay: OrderTrackingDisplay) {
        // While paused the whole update is dropped. onResume later replays the cached display
        // through dispatchByStatus.
        if (!paused) {
            // On OrderTrackingActivity (which hosts this fragment too) the order's status shows here,
            // and the cancel link goes (hideContent): a driver has the order.
            if (activity is OrderTrackingActivity) {
                binding?.tvFindDriver?.text = getStatusText(orderTrackingDisplay)
                hideContent()
            }
            // This replaces the current activity with OrderTrackingActivity. Nothing happens if
            // basketConfirmDisplay is null, which is also the case after onDestroy, or when this
            // fragment is already hosted by OrderTrackingActivity (which hosts it too).
            activity?.takeUnless { it is OrderTrackingActivity }?.let { currentActivity ->
                basketConfirmDisplay?.let { confirmDisplay ->
                    currentActivity.startActivity(
                        OrderTrackingActivity.createIntent(
                            context = currentActivity,
                            basketConfirmDisplay = confirmDisplay,
                            orderTrackingDisplay = orderTrackingDisplay,
                            entryPointOrderTrackingType = entryPoint,
                            serviceType = serviceType
                        )
                    )
                    // Finishing after the start keeps the old host out of the back stack.
                    currentActivity.finish()
                }
            }
        }
    }

    override fun showEmpty() {
        binding?.csVirtualAccount?.run {
            ViewUtils.hide(this)
        }
    }

    override fun setBasketLoading(isEnabled: Boolean) {}

    /**
     * Draws the same as renderOrderDisplay but from the given display. Its dialog button returns
     * to landing through openLanding instead of only finishing.
     */
    override fun updateItem(orderTrackingDisplay: OrderTrackingDisplay) {
        binding?.run {
            customAddress.setMerchantAndDestination(
                merchant = orderTrackingDisplay.shop?.name,
                destination = String.format(
                    "%s, %s",
                    orderTrackingDisplay.delivery.name,
                    orderTrackingDisplay.delivery.desc
                )
            )
            vLottieAnimation.setAnimation(orderTrackingDisplay.animation)
            vLottieAnimation.playAnimation()
            showPaymentErrorDialog(orderTrackingDisplay) { dialogInterface, _ ->
                dialogInterface.dismiss()
                openLanding()
            }
        }
    }

    /**
     * Only the unselected case redraws: it hides the action buttons, then updates the status text,
     * animation and addresses. Passing true changes nothing.
     */
    override fun setItemSelected(orderTrackingDisplay: OrderTrackingDisplay, isSelected: Boolean) {
        if (!isSelected) {
            binding?.run {
                ViewUtils.hide(btContainer)
                ViewUtils.invisible(btReturnLanding)
                ViewUtils.invisible(btReorder)
                tvFindDriver.text = getStatusText(orderTrackingDisplay)
                vLottieAnimation.setAnimation(orderTrackingDisplay.animation)
                vLottieAnimation.playAnimation()
                customAddress.setMerchantAndDestination(
                    merchant = orderTrackingDisplay.shop?.name,
                    destination = String.format(
                        "%s, %s",
                        orderTrackingDisplay.delivery.name,
                        orderTrackingDisplay.delivery.desc
                    )
                )
            }
        }
    }

    override fun showAddItemError(listOrderMenu: BasketOrder) {}

    /**
     * Logs a payment failure labeled by channel, with the card brand choosing the label for cards.
     * Cards with another brand and unknown channels log nothing.
     */
    override fun showItemError(orderTrackingDisplay: OrderTrackingDisplay) {
        when {
            orderTrackingDisplay.payment?.channel == PaymentOption.PAYWISE.name -> {
                trackPaymentFail(orderTrackingDisplay, getString(R.string.scb_mobile_banking_text))
            }

            orderTrackingDisplay.payment?.channel == PaymentOption.KBANK.name -> {
                trackPaymentFail(
                    orderTrackingDisplay,
                    getString(R.string.kplus_mobile_banking_text)
                )
            }

            orderTrackingDisplay.payment?.channel == PaymentOption.SHPPAY.name -> {
                trackPaymentFail(orderTrackingDisplay, getString(R.string.shopee_wallet_text))
            }

            orderTrackingDisplay.payment?.channel == PaymentOption.TRUEMONEY.name -> {
                trackPaymentFail(orderTrackingDisplay, getString(R.string.truemoney_wallet_text))
            }

            orderTrackingDisplay.payment?.channel == PaymentOption.CARD.name -> {
                when (orderTrackingDisplay.payment?.brand) {
                    CardNetwork.VISA.name -> {
                        trackPaymentFail(orderTrackingDisplay, getString(R.string.card_visa_text))
                    }

                    CardNetwork.MASTER.name -> {
                        trackPaymentFail(orderTrackingDisplay, getString(R.string.card_master_text))
                    }
                }
            }
        }
    }

    /**
     * Finishes the host, then starts a two-activity stack with landing at the bottom. On top goes
     * the mart shop deeplink for MART, or for every other serviceType the cart intent carrying the
     * order id.
     */
    override fun openLanding(select: Boolean) {
        activity?.run {
            finish()
            overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.fade_out)
            val intent = if (serviceType == BannerType.MART.name) {
                martFacade.createIntentMartShopDeeplink(
                    UserType.NORMAL.name
                )
            } else {
                appFacade.createCartIntent().run {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing cart activity in the task
                    // instead of stacking another copy.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(
                        "FIRESTORE_DOCUMENT_ID_EXTRA",
                        basketConfirmDisplay?.orderId
                    )
                }
            }
            startActivityWithStackBuilder(
                listOf(
                    landingFacade.createIntentLandingActivity(
                        userType = UserType.NORMAL.name
                    ),
                    intent
                )
            )
        }
    }

    /**
     * For FOOD or MART, finishes the host and rebuilds a three-level stack: landing, then the shop
     * or cart, then the basket for the cached order id. Other service types do nothing, not even
     * finish.
     */
    override fun refreshBasket() {
        val hasFood: Boolean = serviceType == BannerType.FOOD.name
        when {
            hasFood -> {
                requireActivity().finish()
                startActivityWithStackBuilder(
                    listOf(
                        landingFacade.createIntentLandingActivity(),
                        appFacade.createCartIntent(),
                        BasketActivity.Launcher.createIntent(
                            requireActivity(),
                            LandingPage.ORDER_TRACKING,
                            BannerType.FOOD,
                            orderTrackingDisplay?.orderId,
                            orderTrackingDisplay?.shop?.name
                        )
                    )
                )
            }

            serviceType == BannerType.MART.name -> {
                requireActivity().finish()
                startActivityWithStackBuilder(
                    listOf(
                        landingFacade.createIntentLandingActivity(),
                        martFacade.createIntentMartShopDeeplink(UserType.NORMAL.name),
                        basketFacade.createIntentBasketMartActivity(orderTrackingDisplay?.orderId)
                    )
                )
            }
        }
    }

    /**
     * Registers the Firestore listener, then sends the alert for the order's collection. A missing
     * document or a query error reports canRetry to the presenter, and non-empty rows run
     * SaveHistoryAction.
     */
    override fun showCheckout() {
        statusUpdater.register(object : FirestoreQueryListener {
            override fun processFirestoreDocumentNotExists() {
                presenter.onAuthChanged(canRetry)
            }

            override fun processFirestoreDocumentRawData(rawData: List<Map<String, Any>>) {
                // An empty result list is ignored, which also keeps collection.first() in
                // SaveHistoryAction from seeing an empty list.
                rawData.isNotEmpty().invokeIf(SaveHistoryAction(this@OrderTrackingFragment, rawData))
            }

            override fun processFirestoreQueryException(e: Exception) {
                presenter.onAuthChanged(canRetry)
                // The presenter is told before the exception is logged, so logging does not delay
                // its state change.
                Logger2.logException(e)
            }

        })
        when {
            serviceType == BannerType.MART.name -> statusUpdater.sendAlert(
                encryptedSharedPreferenceHelper.userId,
                "mart-status-updates",
                listOf(basketConfirmDisplay?.orderId ?: "")
            )

            serviceType == BannerType.FOOD.name -> statusUpdater.sendAlert(
                encryptedSharedPreferenceHelper.userId,
                "order-status-updates",
                listOf(basketConfirmDisplay?.orderId ?: "")
            )
        }
    }

    /**
     * Opens landing on the NAV_ORDER tab with CLEAR_TASK added, setting the transition just before
     * the start; it does not finish the host itself.
     */
    override fun openHome() {
        activity?.run {
            val intent = landingFacade.createIntentLandingActivity(tabIndex = NavDestination.NAV_ORDER.seq).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_pop_exit_anim)
            startActivity(intent)
        }
    }

    /**
     * Shows the refund, return and reorder actions, hides the cancel link, wires both clicks,
     * redraws status, animation and addresses, then tells the presenter the order finished. Return
     * logs CANCEL as the order status, while reorder logs REJECT as the current status and the
     * display's status as the order status.
     */
    override fun moveToSaved(display: OrderTrackingDisplay) {
        binding?.run {
            ViewUtils.show(btContainer)
            ViewUtils.show(tvRefund)
            ViewUtils.invisible(tvCancel)
            ViewUtils.show(btReturnLanding)
            ViewUtils.show(btReorder)
            binding?.btReturnLanding?.setOnClickListener {
                presenter.returnToLanding(false)
                when {
                    serviceType == BannerType.FOOD.name -> trackReorderEvent(
                        "food_reorder_order_fail_back_to_home",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.CANCEL.name
                    )

                    serviceType == BannerType.MART.name -> trackReorderEvent(
                        "mart_reorder_order_fail_back_to_home",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.CANCEL.name
                    )
                }
            }
            binding?.btReorder?.setOnClickListener {
                // A missing order id goes to reorder as an empty string.
                presenter.reorder(basketConfirmDisplay?.orderId ?: "", serviceType)
                when {
                    serviceType == BannerType.FOOD.name -> trackReorderEvent(
                        "food_reorder_order_fail_resubmit",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        DeliveryStatus.REJECT.name,
                        display.status
                    )

                    serviceType == BannerType.MART.name -> trackReorderEvent(
                        "mart_reorder_order_fail_resubmit",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        DeliveryStatus.REJECT.name,
                        display.status
                    )
                }
            }
            tvFindDriver.text = getStatusText(display)
            vLottieAnimation.setAnimation(display.animation)
            vLottieAnimation.playAnimation()
            customAddress.setMerchantAndDestination(
                merchant = display.shop?.name,
                destination = String.format(
                    "%s, %s",
                    display.delivery.name,
                    display.delivery.desc
                )
            )
            // Runs after the view setup. A null basketConfirmDisplay, as after onDestroy, is
            // passed through unchanged.
            presenter.onOrderFinished(basketConfirmDisplay)
        }
    }

    /**
     * Gives the cancel link its disabled look: shown but not underlined, lighter gray and not
     * clickable. hideProgress reverses this.
     */
    override fun clearSelection() {
        binding?.run {
            tvCancel?.let {
                ViewUtils.show(it)
                it.paintFlags = 0
                it.setTextColor(ContextCompat.getColor(it.context, R.color.lighter_gray))
                it.isClickable = false
            }
        }
    }

    /**
     * Stores the flag that gates back presses and forwards it to the FindingDriverActivity host,
     * when that is the host.
     */
    override fun setEditMode(isEnabled: Boolean) {
        paymentEnabled = isEnabled
        findingDriverListener?.onToggle(isEnabled)
    }

    /**
     * Shows the payment panel with the formatted amount, nickname and card logo, then aligns the
     * VA nickname wrap from vaAmount.
     */
    override fun showItemDetails(orderTrackingDisplay: OrderTrackingDisplay) {
        binding?.run {
            ViewUtils.show(csPayment)
            tvPaymentAmount.text = orderTrackingDisplay.payment?.paymentAmount.orZero()
                .formatTwoDecimals()
            tvPaymentMethod.text = orderTrackingDisplay.payment?.nickName
            ivCardType.setImageResource(orderTrackingDisplay.payment.logo)
            alignPaymentAmount(orderTrackingDisplay)
        }
    }

    /**
     * Delegates to openLanding, which finishes the host and opens landing.
     */
    override fun hideEmpty() {
        openLanding()
    }

    override fun showError() {
        binding?.csCoin?.run {
            ViewUtils.hide(this)
        }
    }

    /**
     * Sends the mart landing view and the purchase ecommerce event. The view itself does not
     * change.
     */
    override fun dismissDialog() {
        trackMartLandingView()
        trackEcommerceEvent("purchase")
    }

    /**
     * Shows the coin panel with the formatted coin amount. The alignment then follows the payment
     * amount through alignCoinAmount.
     */
    override fun openItem(orderTrackingDisplay: OrderTrackingDisplay) {
        binding?.run {
            ViewUtils.show(csCoin)
            tvCoinAmount.text =
                orderTrackingDisplay.coin?.amount.orZero().formatTwoDecimals()
            alignCoinAmount(orderTrackingDisplay)
        }
    }

    /**
     * Hides the scroll form through showLoading, then wires the cancel link to log a click by
     * serviceType and notify the presenter. Finally it picks the address icon for MART or FOOD.
     */
    override fun showContent() {
        binding?.run {
            showLoading()
            tvCancel.setOnClickListener {
                when {
                    serviceType == BannerType.MART.name -> trackDriverFindingEvent(
                        "mart_driverfinding_cancel_click",
                        orderTrackingDisplay
                    )

                    serviceType == BannerType.FOOD.name -> trackDriverFindingEvent(
                        "food_driverfinding_cancel_click",
                        orderTrackingDisplay
                    )
                }
                // The analytics event is sent before the presenter handles the cancel click.
                presenter.onCancelClicked()
            }
            when {
                serviceType == BannerType.MART.name -> customAddress.setIconAddress(R.drawable.ic_mart_order_tracking_address_purple)
                serviceType == BannerType.FOOD.name -> customAddress.setIconAddress(R.drawable.ic_order_tracking_address_purple)
            }
        }
    }

    override fun clearBasket() {
        basketManagerPresenter.clearBasket(true, serviceType)
    }

    override fun close() {
        activity?.finish()
    }

    override fun showPlaceholder() {
        basketManagerPresenter.refreshOrderMenu(serviceType)
    }

    /**
     * Runs BaseFragment's hideLoading, then shows the scroll form that showLoading hid.
     */
    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        binding?.scrollForm?.run {
            ViewUtils.show(this)
        }
    }

    override fun onCustomTokenAuthenticated(
        customToken: FirebaseCustomTokenAuthenticationDisplay,
        userId: String,
    ) {
        // The subscription is sent once the sign-in task completes, and the push token is sent to
        // the presenter only from the completion listener below, once the token task has finished.
        FirebaseAuth.getInstance().signOut()
        // The completion listener runs subscribeOrderUpdates whether sign-in succeeded or failed.
        FirebaseAuth.getInstance()
            .signInWithCustomToken(customToken.token)
            .addOnCompleteListener { subscribeOrderUpdates() }
        // This runs independently of sign-in, and the token reaches presenter.registerToken only
        // when the task succeeded.
        FirebaseMessaging.getInstance().token.addOnCompleteListener({
            it.isSuccessful.invokeIf(SaveTokenAction(it, this@OrderTrackingFragment))
        })
    }

    /**
     * Hides the cancel link and makes it unclickable, so no cancel can start once this runs.
     */
    override fun hideContent() {
        binding?.tvCancel?.run {
            ViewUtils.invisible(this)
            isClickable = false
        }
    }

    /**
     * Shows the refund, return and reorder actions and redraws status and animation. Both clicks
     * log FAIL as the order status. Unlike moveToSaved, it neither redraws addresses nor calls
     * onOrderFinished.
     */
    override fun highlightItem(display: OrderTrackingDisplay) {
        binding?.run {
            ViewUtils.show(btContainer)
            ViewUtils.show(tvRefund)
            ViewUtils.invisible(tvCancel)
            ViewUtils.show(btReturnLanding)
            ViewUtils.show(btReorder)
            tvFindDriver.text = getStatusText(display)
            // If the animation fails to load, the same resource id is shown as a static image
            // instead.
            vLottieAnimation.setFailureListener {
                vLottieAnimation.setImageResource(display.animation)
            }
            vLottieAnimation.setAnimation(display.animation)
            vLottieAnimation.playAnimation()
            btReturnLanding.setOnClickListener {
                presenter.returnToLanding(false)
                when {
                    serviceType == BannerType.FOOD.name -> trackReorderEvent(
                        "food_reorder_order_fail_back_to_home",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.FAIL.name
                    )

                    serviceType == BannerType.MART.name -> trackReorderEvent(
                        "mart_reorder_order_fail_back_to_home",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.FAIL.name
                    )
                }
            }
            btReorder.setOnClickListener {
                presenter.reorder(basketConfirmDisplay?.orderId ?: "", serviceType)
                when {
                    serviceType == BannerType.FOOD.name -> trackReorderEvent(
                        "food_reorder_order_fail_resubmit",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.FAIL.name
                    )

                    serviceType == BannerType.MART.name -> trackReorderEvent(
                        "mart_reorder_order_fail_resubmit",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.FAIL.name
                    )
                }
            }
        }
    }

    /**
     * Same layout and wiring as moveToSaved, but both clicks log the display's status as the
     * current status and CANCEL as the order status.
     */
    override fun notifyItemChanged(display: OrderTrackingDisplay) {
        binding?.run {
            ViewUtils.show(btContainer)
            ViewUtils.show(tvRefund)
            ViewUtils.invisible(tvCancel)
            ViewUtils.show(btReturnLanding)
            ViewUtils.show(btReorder)
            btReturnLanding.setOnClickListener {
                presenter.returnToLanding(false)
                when {
                    serviceType == BannerType.FOOD.name -> trackReorderEvent(
                        "food_reorder_order_fail_back_to_home",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.CANCEL.name
                    )

                    serviceType == BannerType.MART.name -> trackReorderEvent(
                        "mart_reorder_order_fail_back_to_home",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.CANCEL.name
                    )
                }
            }
            btReorder.setOnClickListener {
                presenter.reorder(basketConfirmDisplay?.orderId ?: "", serviceType)
                when {
                    serviceType == BannerType.FOOD.name -> trackReorderEvent(
                        "food_reorder_order_fail_resubmit",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.CANCEL.name
                    )

                    serviceType == BannerType.MART.name -> trackReorderEvent(
                        "mart_reorder_order_fail_resubmit",
                        display.shop?.shopId,
                        display.shop?.name,
                        display.orderId,
                        display.state,
                        display.status,
                        DeliveryStatus.CANCEL.name
                    )
                }
            }
            tvFindDriver.text = getStatusText(display)
            vLottieAnimation.setAnimation(display.animation)
            vLottieAnimation.playAnimation()
            customAddress.setMerchantAndDestination(
                merchant = display.shop?.name,
                destination = String.format(
                    "%s, %s",
                    display.delivery.name,
                    display.delivery.desc
                )
            )
            presenter.onOrderFinished(basketConfirmDisplay)
        }
    }

    /**
     * Keeps the host as a listener only when it is FindingDriverActivity, then registers the back
     * callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FindingDriverActivity
        ) {
            findingDriverListener = context
        }

        // The callback is enabled and bound to this fragment's lifecycle, so it consumes back
        // presses while the fragment is started. It finishes the activity only when paymentEnabled
        // is true.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                paymentEnabled.invokeIf {
                    activity?.finish()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FindingDriverBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clears binding and basketConfirmDisplay so later callbacks draw nothing and order-id actions
     * do nothing. The main and navigation presenters are detached here.
     */
    override fun onDestroy() {
        binding = null
        basketConfirmDisplay = null
        presenter.detachView()
        navigatePresenter.detachView()
        super.onDestroy()
    }

    /**
     * From here until onResume, removeFromBasket drops updates.
     */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Replays the cached display so the presenter re-dispatches by status, which covers updates
     * dropped while paused.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        orderTrackingDisplay?.run {
            presenter.dispatchByStatus(this)
        }
    }

    /**
     * Underlines the return button, then reads the arguments before analytics and presenter
     * binding, because both use serviceType, basketConfirmDisplay and entryPoint.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btReturnLanding?.run {
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            isClickable = true
        }

        getArgument()
        when {
            // MART sends order_note only when the note is non-empty, and FOOD sends the
            // driver-finding view instead. Other service types send nothing.
            serviceType == BannerType.MART.name -> if (basketConfirmDisplay?.orderNote.isNullOrEmpty()) {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_order_tracking_landing"),
                    AnalyticsKeyValueParam(
                        "merchant_id",
                        basketConfirmDisplay?.merchantId ?: ""
                    ),
                    AnalyticsKeyValueParam(
                        "shop_id",
                        basketConfirmDisplay?.shopId ?: ""
                    ),
                    AnalyticsKeyValueParam(
                        "order_id",
                        basketConfirmDisplay?.orderId ?: ""
                    ),
                )
            } else {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_order_tracking_landing"),
                    AnalyticsKeyValueParam(
                        "merchant_id",
                        basketConfirmDisplay?.merchantId ?: ""
                    ),
                    AnalyticsKeyValueParam(
                        "shop_id",
                        basketConfirmDisplay?.shopId ?: ""
                    ),
                    AnalyticsKeyValueParam(
                        "order_id",
                        basketConfirmDisplay?.orderId ?: ""
                    ),
                    AnalyticsKeyValueParam(
                        "order_note",
                        basketConfirmDisplay?.orderNote ?: ""
                    ),
                )
            }

            serviceType == BannerType.FOOD.name -> sendFirebaseEventAndParam(
                AnalyticsEvent("food_driverfinding_landing_view"),
                AnalyticsKeyValueParam(
                    "user_id",
                    encryptedSharedPreferenceHelper.userId
                ),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(R.string.rbh_driverfinding_screen)
                ),
            )
        }
        // Runs last, so entryPoint is already set when the presenters start.
        bindPresenters()
    }

    /**
     * Shows a non-cancellable bottom sheet built from the four dialog strings. Its first action
     * logs the dismissal, and its second cancels the order, then logs the refund event.
     */
    override fun scrollToTop() {
        val title = getString(R.string.order_tracking_dialog_title)
        val subtitle = getString(R.string.order_tracking_dialog_subtitle)
        val confirm = getString(R.string.order_tracking_dialog_confirm)
        val cancel = getString(R.string.order_tracking_dialog_cancel)
        val dialogMessage = DialogMessageDisplay(title, subtitle, cancel, confirm)
        ActionBottomSheet(
            { trackCancelCancelClick() },
            {
                onDialogConfirm()
                callRefund()
            }
        ).apply {
            arguments = Bundle().apply {
                putParcelable("DIALOG_MESSAGE_EXTRA", dialogMessage)
            }
            show(this@OrderTrackingFragment.childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
            this.isCancelable = false
        }
    }

    /**
     * Stores the session token first, then authenticates the call controller with the user id and
     * the stored token. Success runs onAuthSuccess, and errors are ignored.
     */
    override fun robinhoodCallAuth(sessionToken: String) {
        commonPreferencesHelper.callSessionToken = sessionToken

        robinhoodCall.authenticate(
            encryptedSharedPreferenceHelper.userId,
            commonPreferencesHelper.callSessionToken,
            AuthSuccessHandler(this),
            IgnoreErrorHandler,
        )
    }

    /**
     * Runs BaseFragment's showLoading and hides the scroll form until hideLoading shows it again.
     */
    override fun showLoading() {
        super<BaseFragment>.showLoading()
        binding?.scrollForm?.run {
            ViewUtils.hide(this)
        }
    }

    /**
     * Redraws only the merchant and the "name, desc" destination; status and animation stay as
     * they are.
     */
    override fun updateOrderDisplay(orderTrackingDisplay: OrderTrackingDisplay) {
        binding?.run {
            customAddress.setMerchantAndDestination(
                merchant = orderTrackingDisplay.shop?.name,
                destination = String.format(
                    "%s, %s",
                    orderTrackingDisplay.delivery.name,
                    orderTrackingDisplay.delivery.desc
                )
            )
        }
    }

    /**
     * Shows the action container with cancel, return and reorder hidden, so the user has no action
     * here. It redraws status, animation (with the static-image fallback) and addresses, then
     * reports the order finished.
     */
    override fun showFailure(display: OrderTrackingDisplay) {
        binding?.run {
            ViewUtils.show(btContainer)
            ViewUtils.invisible(tvCancel)
            ViewUtils.invisible(btReturnLanding)
            ViewUtils.invisible(btReorder)
            tvFindDriver.text = getStatusText(display)
            vLottieAnimation.setFailureListener {
                vLottieAnimation.setImageResource(display.animation)
            }
            vLottieAnimation.setAnimation(display.animation)
            vLottieAnimation.playAnimation()
            customAddress.setMerchantAndDestination(
                merchant = display.shop?.name,
                destination = String.format(
                    "%s, %s",
                    display.delivery.name,
                    display.delivery.desc
                )
            )
            presenter.onOrderFinished(basketConfirmDisplay)
        }
    }

    override fun showSuccess() {
        binding?.csPayment?.run {
            ViewUtils.hide(this)
        }
    }

    /**
     * Shows the virtual-account panel with its formatted amount, then aligns the nickname wrap
     * from vaAmount.
     */
    override fun showVirtualAccount(display: OrderTrackingDisplay) {
        binding?.run {
            ViewUtils.show(csVirtualAccount)
            tvVaPaymentAmount.text = display.payment?.vaAmount.orZero().formatTwoDecimals()
            alignVirtualAmount(display)
        }
    }

    /**
     * Redraws exactly as setItemSelected does for an unselected item.
     */
    override fun confirmRemoval(display: OrderTrackingDisplay) {
        binding?.run {
            ViewUtils.hide(btContainer)
            ViewUtils.invisible(btReturnLanding)
            ViewUtils.invisible(btReorder)
            tvFindDriver.text = getStatusText(display)
            vLottieAnimation.setAnimation(display.animation)
            vLottieAnimation.playAnimation()
            customAddress.setMerchantAndDestination(
                merchant = display.shop?.name,
                destination = String.format(
                    "%s, %s",
                    display.delivery.name,
                    display.delivery.desc
                )
            )
        }
    }

    /**
     * Sends the order back through the basket presenter, using the legacy update for FOOD and the
     * regular update for MART. It re-renders from both the success callback and the trailing
     * callback. Other service types do nothing.
     */
    override fun showRemoveItemError(listOrderMenu: BasketOrder) {
        when {
            serviceType == BannerType.FOOD.name -> basketManagerPresenter.updateBasketLegacy(
                listOrderMenu = listOrderMenu,
                serviceType = serviceType,
                updateBasketSuccess = {
                    renderOrderDisplay()
                }) {
                renderOrderDisplay()
            }

            serviceType == BannerType.MART.name -> basketManagerPresenter.updateBasket(
                listOrderMenu = listOrderMenu,
                serviceType = serviceType,
                updateBasketSuccess = {
                    renderOrderDisplay()
                }) {
                renderOrderDisplay()
            }
        }
    }
}
