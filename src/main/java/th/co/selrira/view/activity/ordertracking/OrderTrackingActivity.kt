/*
 * Shows tracking for one order and decides where the user goes on leaving it. Callers build the
 * launch intent with createIntent or createMyOrderIntent, which carry the basket confirmation,
 * tracking display, entry point and service type as extras; createMyOrderIntent first converts a
 * raw tracking result with mapToDisplay. onCreate reads those extras into fields, then uses them
 * to attach the entry point presenter, title the toolbar and place OrderTrackingFragment. Back
 * press and the toolbar arrow log a service-specific analytics event and ask the presenter for the
 * entry point view, and as LandingNavigator the activity opens the mart shop or landing screen, or
 * closes.
 */
package th.co.selrira.view.activity.ordertracking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvent
import app.basket3.BasketConfirmDisplay
import app.binding.ToolbarWithHeadingBinding
import app.common.enums.BannerType
import app.common.enums.UserType
import app.dashboard.LandingNavigator
import app.entrypoint.EntryPointPresenter
import app.pridenor.MartShopNavigator
import app.order.display.DeliveryDataDisplay
import app.order.display.DriverDataDisplay
import app.order.display.OrderTrackingDisplay
import app.order.display.PaymentDataDisplay
import app.order.display.PaymentStatusDataDisplay
import app.order.display.ShopDataDisplay
import app.order.display.StatusDesLanguageDisplay
import app.ui.binding.ActivityOrderTrackingBinding
import app.consent.model2.ScreenDestination
import coindata.CoinDataDisplay
import app.home2.OrderTrackingFragment
import com.linecorp.lich.component.lazyComponent
import javax.inject.Inject
import app.display2.OrderTrackingDisplay as OrderTrackingResult
import extensions.replaceFragment
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseActivity

class OrderTrackingActivity : BaseActivity(), LandingNavigator {

    @Inject
    lateinit var navigatePresenter: EntryPointPresenter
    /**
     * Both facades are resolved on first access, and that access happens only inside openLanding.
     */
    private val martFacade: MartShopNavigator by lazyComponent(MartShopNavigator)
    private val landingFacade: LandingFacade by lazyComponent(LandingFacade)

    private var binding: ActivityOrderTrackingBinding? = null
    private var contentBinding: ToolbarWithHeadingBinding? = null
    private var basketConfirmDisplay: BasketConfirmDisplay? = null
    private var orderTrackingDisplay: OrderTrackingDisplay? = null
    private var entryPointType: ScreenDestination? = null
    /**
     * Holds FOOD until getExtraData runs. Checks compare against BannerType names, so any other
     * value matches neither the MART branch nor the FOOD branch.
     */
    private var serviceType: String = BannerType.FOOD.name

    companion object {

        // Missing driver and payment status texts become empty strings.
        private fun mapToDisplay(orderTrackingResult: OrderTrackingResult): OrderTrackingDisplay {
            // Each nested part is copied field by field in constructor order. The result type
            // declares statusDescription, shop, delivery, payment and coin as non-null, unlike
            // driver and paymentStatus.
            val shopStatDisplay = orderTrackingResult.statusDescription.let {
                StatusDesLanguageDisplay(
                    it.en,
                    it.th
                )
            }

            val shopDataDisplay = orderTrackingResult.shop.let {
                ShopDataDisplay(
                    it.shopId,
                    it.address,
                    it.name
                )
            }

            val deliveryDataDisplay = orderTrackingResult.delivery.let {
                DeliveryDataDisplay(
                    it.lat,
                    it.long,
                    it.name,
                    it.desc
                )
            }

            val driverDataDisplay = DriverDataDisplay(
                orderTrackingResult.driver?.id ?: "",
                orderTrackingResult.driver?.name ?: "",
                orderTrackingResult.driver?.imageURL ?: "",
                orderTrackingResult.driver?.phone ?: "",
                orderTrackingResult.driver?.duration ?: ""
            )

            // Header and description are built separately, so a payment status with only a header
            // still gets a description object with empty texts.
            val paymentStatusDataDisplay =
                PaymentStatusDataDisplay(
                    StatusDesLanguageDisplay(
                        orderTrackingResult.payment.paymentStatus?.header?.en ?: "",
                        orderTrackingResult.payment.paymentStatus?.header?.th ?: ""
                    ),
                    StatusDesLanguageDisplay(
                        orderTrackingResult.payment.paymentStatus?.description?.en ?: "",
                        orderTrackingResult.payment.paymentStatus?.description?.th ?: ""
                    )
                )

            val paymentDataDisplay = orderTrackingResult.payment.let {
                PaymentDataDisplay(
                    it.type,
                    it.amount,
                    it.cardMask,
                    it.nickName,
                    it.brand,
                    paymentStatusDataDisplay,
                    it.logo,
                    it.channel,
                    it.paymentAmount,
                    it.vaAmount,
                    it.smallOrderFee
                )
            }

            val coinDataDisplay = orderTrackingResult.coin.let {
                CoinDataDisplay(
                    it.used,
                    it.rate,
                    it.amount,
                    it.earned
                )
            }

            // Arguments go by position up to animation, and only coin is named. Reordering the
            // constructor's parameters could swap values of the same type without a compile error.
            return OrderTrackingDisplay(
                orderTrackingResult.orderId,
                orderTrackingResult.state,
                orderTrackingResult.status,
                shopStatDisplay,
                orderTrackingResult.enableCancel,
                orderTrackingResult.transDatetime,
                orderTrackingResult.updateDatetime,
                shopDataDisplay,
                deliveryDataDisplay,
                driverDataDisplay,
                paymentDataDisplay,
                orderTrackingResult.animation,
                coin = coinDataDisplay
            )
        }

        /**
         * Used when the caller already holds a tracking display and a chosen entry point. All four
         * extras are set, so getExtraData finds the entry point it casts.
         */
        @JvmStatic
        fun createIntent(
            context: Context, basketConfirmDisplay: BasketConfirmDisplay,
            orderTrackingDisplay: OrderTrackingDisplay,
            entryPointOrderTrackingType: ScreenDestination,
            serviceType: String
        ): Intent {
            return Intent(
                context,
                OrderTrackingActivity::class.java
            ).apply {
                this.putExtra("BASKET_CONFIRM_DISPLAY_EXTRA", basketConfirmDisplay)
                this.putExtra("ORDER_TRACKING_DISPLAY_EXTRA", orderTrackingDisplay)
                this.putExtra("ENTRY_POINT_TYPE_EXTRA", entryPointOrderTrackingType)
                this.putExtra("SERVICE_TYPE_EXTRA", serviceType)
            }
        }

        /**
         * Fixes the entry point to MY_ORDER and maps the raw result. A null result stores a null
         * tracking display, which leaves the toolbar heading empty.
         */
        @JvmStatic
        fun createMyOrderIntent(
            context: Context,
            basketConfirmDisplay: BasketConfirmDisplay,
            display: OrderTrackingResult?,
            serviceType: String
        ): Intent =
            Intent(context, OrderTrackingActivity::class.java).apply {
                putExtra("BASKET_CONFIRM_DISPLAY_EXTRA", basketConfirmDisplay)
                putExtra(
                    "ORDER_TRACKING_DISPLAY_EXTRA",
                    display?.let { mapToDisplay(it) }
                )
                putExtra("ENTRY_POINT_TYPE_EXTRA", ScreenDestination.MY_ORDER)
                putExtra("SERVICE_TYPE_EXTRA", serviceType)
            }
    }


    private fun setupNavigationListener() {

        // Only MART or FOOD send an event, but every service type then navigates through the same
        // presenter call as onBackPressed.
        contentBinding?.toolbar?.setNavigationOnClickListener {
            if (serviceType == BannerType.MART.name)
                sendFirebaseEvent(AnalyticsEvent("mart_order_tracking_landing_back"))
            else if (serviceType == BannerType.FOOD.name)
                sendFirebaseEvent(AnalyticsEvent("order_tracking_landing_back"))

            onNavigationClick(it)
        }
    }

    private fun onNavigationClick(view: View) {
        // Same navigation as back press; the click listener has sent the back event.
        navigatePresenter.showEntryPointView()
    }

    /**
     * With no entry point, the presenter is neither attached nor given entry data.
     */
    private fun initPresenter() {
        with(navigatePresenter) {
            entryPointType?.let {
                attachView(this@OrderTrackingActivity)
                setEntryData(it, serviceType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderTrackingBinding.inflate(layoutInflater)
        contentBinding = binding?.root?.let { ToolbarWithHeadingBinding.bind(it) }
        setContentView(binding?.root)

        // getExtraData must run first, because initPresenter needs entryPointType and serviceType,
        // setupActionBar reads the shop name from orderTrackingDisplay, and the fragment is built
        // from basketConfirmDisplay.
        getExtraData()
        initPresenter()
        setupActionBar(contentBinding?.toolbar)
        addTrackingFragment()
        // The heading keeps the order id as its tag, and the tag is null when no basket display
        // arrived.
        contentBinding?.headingText?.tag = basketConfirmDisplay?.orderId
    }


    override fun onDestroy() {
        binding = null
        contentBinding = null
        entryPointType = null
        basketConfirmDisplay = null
        // detachView runs even when initPresenter skipped attachView because no entry point
        // arrived.
        navigatePresenter.detachView()

        super.onDestroy()
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        contentBinding?.headingText?.text = orderTrackingDisplay?.shop?.name
        showBackButton()
        // Toolbar holds one navigation listener, so installing it after the base setup and the
        // back button replaces any listener set earlier.
        setupNavigationListener()
    }

    private fun addTrackingFragment() {
        // Intents from either builder always carry extras, so the fragment is skipped only for
        // launches without extras. It receives the basket display, entry point and service type,
        // but not the tracking display.
        if (intent.extras != null) {
            binding?.let {

                replaceFragment(
                    OrderTrackingFragment.newInstance(
                        basketConfirmDisplay,
                        entryPointType,
                        serviceType
                    ),
                    it.fragmentContainer.id
                )

            }
        }
    }

    private fun getExtraData() {
        intent.extras?.let {
            // When extras exist they must hold an entry point, because a missing key makes the
            // cast to non-null ScreenDestination throw.
            entryPointType = it.get("ENTRY_POINT_TYPE_EXTRA") as ScreenDestination
            orderTrackingDisplay = it.getParcelable("ORDER_TRACKING_DISPLAY_EXTRA")
            basketConfirmDisplay = it.getParcelable("BASKET_CONFIRM_DISPLAY_EXTRA")
            // A missing or null service type falls back to FOOD, the same as the field's default.
            serviceType = it.getString("SERVICE_TYPE_EXTRA") ?: BannerType.FOOD.name
        }
    }

    override fun openLanding(isUpdateable: Boolean) {
        // MART opens the mart shop as a NORMAL user in a new task, clearing activities above it.
        // Every other service type goes to the landing screen.
        if (serviceType == BannerType.MART.name) {
            val intent = martFacade.createIntentMartShopDeeplink(UserType.NORMAL.name).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)

        } else {
            // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing landing instance in the
            // stack instead of creating a new one. The Firestore extras name the
            // order-status-updates collection and use the basket order id, possibly null, as the
            // document id.
            val intent =
                landingFacade.createIntentLandingActivity().addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ).putExtra("FIRE_STORE_COLLECTION_NAME_EXTRA", "order-status-updates")
            startActivity(
                intent.putExtra(
                    "FIRESTORE_DOCUMENT_ID_EXTRA",
                    basketConfirmDisplay?.orderId
                )
            )
        }
    }

    /**
     * This LandingNavigator callback ends the screen without opening another.
     */
    override fun close() {
        finish()
    }

    /**
     * super is not called, so back never finishes the activity directly. It logs the same events
     * as the toolbar arrow and leaves the outcome to the presenter.
     */
    override fun onBackPressed() {
        if (serviceType == BannerType.MART.name)
            sendFirebaseEvent(AnalyticsEvent("mart_order_tracking_landing_back"))
        else if (serviceType == BannerType.FOOD.name)
            sendFirebaseEvent(AnalyticsEvent("order_tracking_landing_back"))

        navigatePresenter.showEntryPointView()
    }
}
