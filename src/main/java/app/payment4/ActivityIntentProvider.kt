/*
 * Builds the Intents, and one Fragment, that other modules ask for through IntentFactory;
 * @AutoService registers the class so a ServiceLoader lookup can create it. init must run first:
 * it stores the Context that every create and get method reads, and calling any of them earlier
 * throws UninitializedPropertyAccessException. Each method picks one target screen, turns string
 * arguments into enum constants with valueOf, wraps ids into display objects where the target
 * needs them, and sets launch flags where the screen must start in a new or cleared task.
 */
package app.payment4

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.basket3.BasketConfirmDisplay
import app.components.IntentFactory
import config.AppConfig
import app.consent.model2.CustomerStatus
import app.consent.model2.EntryPoint
import app.consent.model2.ScreenDestination
import app.consent.model2.UserMode
import app.deliverypoint.LandingDataDisplay
import app.display2.OrderTrackingDisplay
import app.ordering.OrderingProcessDisplay
import app.common.enums.BannerType
import shop.ShopDetailDisplay
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import th.co.selrira.view.activity.WebViewActivity
import th.co.selrira.view.activity.basket.BasketActivity
import th.co.selrira.view.activity.consent.mymanageconsent.MyManageConsentActivity
import th.co.selrira.view.activity.guest.LandingGuestModeActivity
import th.co.selrira.view.activity.findingdriver.FindingDriverActivity
import th.co.selrira.view.activity.landing.ManageMySavePlacesActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.co.selrira.view.activity.myorder.MyOrderDetailActivity
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import th.co.selrira.view.activity.shopdetail.ShopInfoActivity
import th.co.selrira.view.activity.pdfpreview.PDFPreviewActivity
import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity
import th.co.selrira.view.activity.termsandcondition.TermsAndConditionActivity
import th.co.selrira.view.activity.webview.CustomWebViewActivity
import th.`in`.robinhood.R

/**
 * Provider for intent factory
 */
@AutoService(IntentFactory::class)
class ActivityIntentProvider: IntentFactory, f_2 {
    /**
     * Set only in init; every method below reads it, including getAuthority for resources.
     */
    private lateinit var context: Context

    override fun createCartIntent(): Intent {
        // The target is named by a class-name string, so renaming LandingActivity is not caught at
        // compile time. Assigning flags replaces, rather than adds to, any flags already on the
        // Intent, and NEW_TASK lets a non-Activity context start it.
        return Intent().setClassName(context, "th.co.selrira.view.activity.landing.LandingActivity")
            .putExtra("CUSTOMER_TYPE_EXTRA", CustomerStatus.EXISTING).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createCallIntent(): Intent {
        return LandingGuestModeActivity.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createDetailIntent(
        shopId: Long,
        errorFavoriteShopType: String,
        userMode: String
    ): Intent {
        // Both strings must match enum constant names exactly; an unknown entry point name makes
        // EntryPoint.valueOf throw IllegalArgumentException before any Intent exists. Only the
        // shop id is filled into the landing display.
        return LandingMerchantActivity.createIntent(
            context,
            LandingDataDisplay(id = shopId),
            entryPoint = EntryPoint.valueOf(errorFavoriteShopType),
            userMode = UserMode.valueOf(userMode),
            screenSource = null
        )
    }

    override fun createDialIntent(
        url: String,
        providers: String
    ): Intent {
        // Passes url and providers straight through and sets no flags.
        return PDFPreviewActivity.createIntent(context, url, providers)
    }

    override fun createHomeIntent(): Intent {
        // CLEAR_TASK together with NEW_TASK clears the task before the login screen starts, so
        // back does not return to the screens that were open.
        return OnboardingLoginActivity.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    override fun createHelpIntent(): Intent {
        return MyManageConsentActivity.Launcher.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createLoginIntent(): Intent {
        // Built directly rather than through an Activity helper, with no extras or flags.
        return Intent(context, BasketActivity::class.java)
    }

    override fun createMainIntent(): Intent {
        return ManageMySavePlacesActivity.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createMapIntent(): Intent {
        return TermsAndConditionActivity.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * entryPointOrderTrackingType must name a ScreenDestination constant or valueOf throws;
     * serviceType is forwarded unchanged.
     */
    override fun createPaymentIntent(
        orderId: String,
        entryPointOrderTrackingType: String,
        paymentMethod: Int?,
        totalAmount: Long?,
        serverPublicKey: String?,
        serviceType: String
    ): Intent {
        // Only this path passes the payment method, amount and server key (into merchantId, shopId
        // and orderNote); the other BasketConfirmDisplay builds leave them at their defaults.
        return FindingDriverActivity.createIntent(context,
            BasketConfirmDisplay(
                orderId = orderId,
                authorizeUrl = REFERENCE_NO_BLANK,
                merchantId = paymentMethod,
                shopId = totalAmount,
                orderNote = serverPublicKey
            ),
            destination = ScreenDestination.valueOf(entryPointOrderTrackingType),
            serviceType = serviceType
        )
    }

    override fun createProfileIntent(url: String): Intent {
        return CustomWebViewActivity.createIntent(context, url)
    }

    /**
     * Same FindingDriverActivity launch as createPaymentIntent, but the basket display carries
     * only the order id and REFERENCE_NO_BLANK, so the payment fields keep their defaults.
     */
    override fun createReportIntent(
        orderId: String,
        entryPointOrderTrackingType: String,
        serviceType: String
    ): Intent {
        return FindingDriverActivity.createIntent(context,
            BasketConfirmDisplay(
                orderId = orderId,
                authorizeUrl = REFERENCE_NO_BLANK
            ),
            destination = ScreenDestination.valueOf(entryPointOrderTrackingType),
            serviceType = serviceType
        )
    }

    override fun createResultIntent(
        shopDetailDisplay: Parcelable,
        serviceType: String
    ): Intent {
        // The hard cast means any Parcelable other than a ShopDetailDisplay throws
        // ClassCastException here.
        return ShopInfoActivity.createIntent(context, shopDetailDisplay as ShopDetailDisplay, serviceType = serviceType)
    }

    override fun createSettingsIntent(): Intent {
        // Same splash target as createSignUpIntent, but without CLEAR_TASK the current task and
        // its activities stay underneath.
        return SplashScreenActivity.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createShareIntent(
        orderId: String
    ): Intent {
        // Opens the order detail with showReport true and MY_ORDER as destination, with no flags;
        // createToggleIntent builds the same Intent and then adds flags and a tip extra.
        return MyOrderDetailActivity.createIntent(context, showReport = true, orderId, ScreenDestination.MY_ORDER)
    }

    override fun createWebIntent(url: String): Intent {
        // Differs from createProfileIntent in its target activity and in setting NEW_TASK.
        return WebViewActivity.createIntent(context, url).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createSignUpIntent(): Intent {
        return SplashScreenActivity.createIntent(context).apply {
            // Restarts from the splash screen in a freshly cleared task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    override fun getAuthority(): String {
        return context.getString(R.string.authorities_fileprovider)
    }

    override fun getAppVersion(): String {
        // Returned as a fixed literal, not read from PackageManager, so it does not follow the
        // installed build's version.
        return "3.36.5(1400)"
    }

    override fun getUrl(): String {
        return AppConfig.getUrl()
    }

    /**
     * The bundle's SERVICE_TYPE_EXTRA is always BannerType.FOOD.name whatever superAppServiceType
     * is; superAppServiceType goes under its own key.
     */
    override fun createOrderingStatusFragment(
        collectionName: String,
        orderingProcessDisplay: Parcelable,
        superAppServiceType: String,
        listener : Any?
    ): Fragment {
        // Both casts are hard; a null listener or a mismatched display type fails here.
        // LandingBottomOrderTrackingFragment is out of the build: made by class name with the arguments its create2 writes (a listener
        // reaches it as its context, as create2's fragment also takes it).
        return Fragment.instantiate(context, "teldeza.LandingBottomOrderTrackingFragment", bundleOf("ORDERING_PROCESS_EXTRA" to orderingProcessDisplay as OrderingProcessDisplay,
            "FIRESTORE_COLLECTION_NAME_EXTRA" to collectionName, "SUPER_APP_SERVICE_TYPE_EXTRA" to superAppServiceType,
            "SERVICE_TYPE_EXTRA" to BannerType.FOOD.name))
    }

    /**
     * The soft cast turns a null or non-OrderTrackingDisplay parcelable into a null display
     * instead of throwing, unlike the hard casts in createResultIntent and
     * createOrderingStatusFragment.
     */
    override fun createShareParcelIntent(
        orderId: String,
        parcelable: Parcelable?,
        superAppServiceType: String
    ): Intent {
        return OrderTrackingActivity.createMyOrderIntent(
            context,
            BasketConfirmDisplay(
                orderId = orderId,
                authorizeUrl = REFERENCE_NO_BLANK
            ),
            display = parcelable as? OrderTrackingDisplay,
            serviceType = superAppServiceType
        )
    }

    override fun createToggleIntent(
        orderId: String,
        showTipMessage: Boolean
    ): Intent {
        return MyOrderDetailActivity.createIntent(context, showReport = true, orderId, ScreenDestination.MY_ORDER).apply {
            // Assignment replaces any flags createIntent set with CLEAR_TOP and CLEAR_TASK, and
            // showTipMessage is then stored under MY_ORDER_TIP_MESSAGE_EXTRA on the same Intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("MY_ORDER_TIP_MESSAGE_EXTRA", showTipMessage)
        }
    }

    override fun init(context: Context) {
        // A later call replaces the stored context for all Intents built after it.
        this.context = context
    }

    companion object {
        /**
         * Shared authorizeUrl for the three BasketConfirmDisplay builds, so they stay identical.
         */
        private const val REFERENCE_NO_BLANK = ""
    }
}
