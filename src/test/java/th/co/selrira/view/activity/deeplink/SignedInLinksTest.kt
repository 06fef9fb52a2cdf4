/*
 * Exercises the link screens with a signed-in session. Setup saves a Cognito session, initialises
 * CallController against BackendStandIn and turns the food and mart toggles on. Links are driven
 * two ways. open() marks the link in-app and returns the first activity it then starts through the
 * application. linkScreen() skips the splash; openStacked() then collects the back stacks that the
 * StackRecorder shadow captures from TaskStackBuilder, and startedDirectly() collects what is
 * started through the application. Tests that switch a service toggle off expect a dialog and
 * nothing started.
 */
package th.co.selrira.view.activity.deeplink

import android.Manifest
import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import app.model.address.SavedAddress
import th.co.selrira.view.activity.selectdeliverypoint.SelectDeliveryPointActivity
import th.co.selrira.view.activity.landing.LandingActivity
import app.basket3.BasketConfirmDisplay
import app.call.CallController
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.deliverypoint.LandingDataDisplay
import app.di3.CommonComponentProvider
import app.environment.BookingRequest
import app.pridenor.MartShopNavigator
import app.session.CognitoSessionCache
import app.usecase3.AuthTokenStore
import backend.BackendStandIn
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken
import com.linecorp.lich.component.ComponentFactory
import data.model.ApiConfig
import host.PlainKeyStore
import localstore.SearchHistoryStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import th.co.selrira.features.landing.activity.MainLandingActivity
import org.robolectric.android.controller.ActivityController
import th.co.selrira.features.mart.activity.landing.MartLandingActivity
import th.co.selrira.view.activity.calneria.InAppCallActivity
import th.co.selrira.view.activity.deeplink.calneria.InAppCallDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.BookingConfirmDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.BookingDetailFlutterDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.EReceiptFlutterDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.ExpressLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.ExpressOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.HotelLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.LandingNotificationFlutterDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.OtaLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.PaymentPaywiseExpressDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.PaymentPaywiseRideHailingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.RideHailingLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.RideHailingOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.landing.LandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.martshoplanding.MartShopLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.rating.MerchantRatingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.telvotra.MartLandingDeeplinkActivity
import th.co.selrira.features.mart.activity.merchantlist.MerchantListActivity
import th.co.selrira.features.pelnerix.activity.TipReceiptActivity
import th.co.selrira.view.activity.deeplink.ereceipt.TipReceiptDeepLinkActivity
import th.co.selrira.view.activity.deeplink.flutter.NotificationSendbirdDeeplinkActivity
import th.co.selrira.view.activity.deeplink.foodlanding.FoodLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.landingmerchant.LandingMerchantDeeplinkActivity
import th.co.selrira.view.activity.deeplink.merchantlist.MerchantListDeepLinkActivity
import th.co.selrira.view.activity.deeplink.myorder.MyOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.ordertracking.OrderTrackingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.paywise.PaywiseDeeplinkActivity
import th.co.selrira.view.activity.deeplink.paywise.PaywiseMartDeeplinkActivity
import th.co.selrira.view.activity.findingdriver.FindingDriverActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.co.selrira.view.activity.myorder.MyOrderDetailActivity
import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity

/**
 * Links a signed-in user opens land on the screens they name: from within the app (as AppLinkActivity passes a link on),
 * or stacked over the home (a restaurant's, the food landing's, a food order's and its tracking's links, the payment
 * gateway's food and mart returns, the mart's, a merchant rating's and the Flutter-hosted services' links).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [SignedInLinksTest.StackRecorder::class])
class SignedInLinksTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Order matters here. The backend must be running before signIn() passes its url to the calls
     * SDK, and the toggles are written before any link screen is built.
     */
    @Before fun start() {
        PlainKeyStore.install(); backend = BackendStandIn().start()
        signIn()
        // The links follow the food and mart services' toggles of the stored front-end configuration.
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(foodServiceToggle = "ON", martServiceToggle = "ON") }
        // The mart's navigator is built once a process on the application context, as on a device: each test starts as a fresh process.
        ComponentFactory.a_3.d(MartShopNavigator, null)
    }
    @After fun stop() = backend.stop()

    /** The session the sign-in keeps and the calls SDK it starts. */
    private fun signIn() {
        // Saves the session through keepSignedInSession, at the end of this file.
        keepSignedInSession(app)
        // The SDK is pointed at BackendStandIn's url with user-0001, the same id the saved
        // session's tokens carry as sub.
        CallController.getInstance(app).initialize("APP-ID", ApiConfig(backend.url, "Bearer token", "consumer", "user-0001", 3, 1))
    }

    /**
     * Dispatches the link as the manifest's handler does, then opens the link's screen as the app does from within:
     * not its task's first screen, marked in-app, so the screen it names opens on top. (From outside, that screen goes
     * on a back stack over the home: TaskStackBuilder, whose start Robolectric does not record.)
     */
    private fun open(uri: String, linkScreen: Class<out android.app.Activity>): Pair<android.app.Activity, Intent?> {
        // Only the intent the dispatcher starts is used. Its controller is discarded.
        Robolectric.buildActivity(RobinDeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(linkScreen.name, link.component?.className)
        // The in-app extra is added to the dispatched intent itself. The screen is marked as not
        // its task's root before setup(), so the whole lifecycle sees both.
        val controller = Robolectric.buildActivity(linkScreen, link.putExtra("IS_IN_APP_DEEP_LINK", true))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        // Polls up to 100 times: it idles the looper, then sleeps 30 ms. It returns the first
        // activity started through the application. A link that starts nothing gives null after
        // about 3 s.
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return controller.get() to it }
            Thread.sleep(30)
        }
        return controller.get() to null
    }

    @Test
    fun aTipsLinkOpensItsReceipt() {
        val (link, receipt) = open("robinhoodth://tipdescription/id/TIP-0001", TipReceiptDeepLinkActivity::class.java)
        assertEquals(TipReceiptActivity::class.java.name, receipt?.component?.className)
        // The id in the link's path becomes TIP_ID_EXTRA.
        assertEquals("TIP-0001", receipt?.getStringExtra("TIP_ID_EXTRA"))
        assertTrue(link.isFinishing)
    }

    @Test
    fun aRideChatLinkOpensTheFlutterScreenOnTheOrder() {
        val (_, flutter) = open("robinhoodth://notification/sendbird?orderId=ORD-0999&driverName=Somsak", NotificationSendbirdDeeplinkActivity::class.java)
        assertEquals(RobinhoodFlutterActivity::class.java.name, flutter?.component?.className)
        // Channel and method name are both rideHailing. The order id comes from the link's query,
        // and user-0001 is the id both the session and the calls SDK config carry.
        assertEquals("rideHailing", flutter?.getStringExtra("METHOD_CHANNEL_ID_EXTRA"))
        assertEquals("rideHailing", flutter?.getStringExtra("METHOD_NAME_EXTRA"))
        val request = flutter?.getParcelableExtra("FLUTTER_DATA_EXTRA", BookingRequest::class.java)
        assertEquals("ORD-0999", request?.orderId)
        assertEquals("user-0001", request?.userId)
    }

    @Test
    fun aWebLinkFromAScreenOfTheAppOpensItsPageThereNotThroughTheSplash() {
        // Opened from within the app, the web link goes straight to WebViewActivity, whereas
        // DeepLinkTest's outside link goes through the splash.
        val (link, page) = open("exampleapp://webview?url=${backend.url}help", th.co.selrira.view.activity.deeplink.webview.WebViewDeeplinkActivity::class.java)
        assertEquals(th.co.selrira.view.activity.WebViewActivity::class.java.name, page?.component?.className)
        assertTrue(link.isFinishing)
    }

    @Test
    fun aWebLinkWhoseAddressIsNoWebPageShowsTheInvalidLinkMessage() {
        // The url has no scheme, so nothing is started and the dialog shows instead.
        val (_, page) = open("exampleapp://webview?url=www.app.example/th/privacy", th.co.selrira.view.activity.deeplink.webview.WebViewDeeplinkActivity::class.java)
        assertEquals(null, page)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun aMerchantListLinkOpensTheMartsMerchantList() {
        val (link, list) = open("robinhoodth://merchantlist/ML-0007", MerchantListDeepLinkActivity::class.java)
        assertEquals(MerchantListActivity::class.java.name, list?.component?.className)
        // The list id in the path is passed on under the merchant list's own extra key.
        assertEquals("ML-0007", list?.getStringExtra(MerchantListActivity.MERCHANT_LIST_ID_EXTRA))
        assertTrue(link.isFinishing)
    }

    /** Dispatches the link as the manifest's handler does, opens the link's screen as the splash passes it on, and returns the screens it starts. */
    private fun openStacked(uri: String, linkScreen: Class<out android.app.Activity>, target: String): List<Intent> {
        // The screen is set up with SKIP_SPLASH_SCREEN and not marked in-app, so what it opens
        // goes through TaskStackBuilder and reaches StackRecorder.
        linkScreen(uri, linkScreen)
        val started = mutableListOf<Intent>()
        // Up to 100 rounds, each idling the looper and then sleeping 30 ms. The loop stops once an
        // intent for target is captured or any dialog exists. Otherwise it returns what it has
        // after about 3 s, which may be an empty list.
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            // also() reads the recorder's list before clearing it, so each captured stack is
            // appended once and the shared field is empty for the next round or test.
            started += StackRecorder.started.also { StackRecorder.started = emptyList() }
            // getLatestDialog is not cleared between calls, so a dialog left from earlier in the
            // same test also ends the loop at once.
            if (started.any { it.component?.className == target } || ShadowDialog.getLatestDialog() != null) break
            Thread.sleep(30)
        }
        return started
    }

    /**
     * The same dispatch as open(), but it marks the intent SKIP_SPLASH_SCREEN and returns the
     * controller after setup, leaving the polling to the caller.
     */
    private fun linkScreen(uri: String, linkScreen: Class<out android.app.Activity>): ActivityController<out android.app.Activity> {
        Robolectric.buildActivity(RobinDeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(linkScreen.name, link.component?.className)
        val controller = Robolectric.buildActivity(linkScreen, link.putExtra("SKIP_SPLASH_SCREEN", true))
        shadowOf(controller.get()).setIsTaskRoot(false)
        return controller.setup()
    }

    /** The link screens start their back stack through TaskStackBuilder, whose start (startActivitiesAsUser) Robolectric does not record: this keeps it. */
    @Implements(TaskStackBuilder::class)
    class StackRecorder {
        /**
         * Robolectric injects the TaskStackBuilder being shadowed, so its intents can be read when
         * the stack starts.
         */
        @RealObject private lateinit var real: TaskStackBuilder
        /**
         * Replaces the real start, so nothing launches. Each call overwrites started, so only the
         * latest stack is kept until openStacked drains it.
         */
        @Implementation fun startActivities(options: Bundle?) { started = real.intents.toList() }
        /**
         * A field shared by every test in the class. Tests that read it directly clear it first.
         */
        companion object { var started = emptyList<Intent>() }
    }

    @Test
    fun aRestaurantLinkOpensItsPageOverTheHome() {
        val started = openStacked("robinhoodth://merchantlanding/id/4711", LandingMerchantDeeplinkActivity::class.java, LandingMerchantActivity::class.java.name)
        val page = started.last()
        assertEquals(LandingMerchantActivity::class.java.name, page.component?.className)
        assertEquals(4711L, page.getParcelableExtra("display", LandingDataDisplay::class.java)?.id)
        // The stack holds three screens, and the restaurant page is last, with the path's 4711
        // read as a Long id.
        assertEquals(3, started.size)
    }

    @Test
    fun aPaywiseLinkOpensTheOrdersFindingDriverScreen() {
        // last() is the top of the captured stack. Payment links put the order id into
        // BASKET_CONFIRM_DISPLAY_EXTRA and the service as a string.
        val report = openStacked("robinhoodth://payment/paywise/ORD-0042", PaywiseDeeplinkActivity::class.java, FindingDriverActivity::class.java.name).last()
        assertEquals(FindingDriverActivity::class.java.name, report.component?.className)
        assertEquals("ORD-0042", report.getParcelableExtra("BASKET_CONFIRM_DISPLAY_EXTRA", BasketConfirmDisplay::class.java)?.orderId)
        assertEquals("FOOD", report.getStringExtra("SERVICE_TYPE_EXTRA"))
    }

    @Test
    fun aMartPaywiseLinkOpensItAsAMartOrder() {
        // The /mart path segment turns SERVICE_TYPE_EXTRA into MART; the order id is carried the
        // same way as for food.
        val report = openStacked("robinhoodth://payment/paywise/mart/ORD-0043", PaywiseMartDeeplinkActivity::class.java, FindingDriverActivity::class.java.name).last()
        assertEquals("ORD-0043", report.getParcelableExtra("BASKET_CONFIRM_DISPLAY_EXTRA", BasketConfirmDisplay::class.java)?.orderId)
        assertEquals("MART", report.getStringExtra("SERVICE_TYPE_EXTRA"))
    }

    @Test @Config(qualifiers = "w400dp-h2000dp")
    fun theFoodLandingLinkOpensTheHomeWithTheFoodLandingOnTop() {
        val started = openStacked("robinhoodth://foodlanding", FoodLandingDeeplinkActivity::class.java, "th.co.selrira.view.activity.landing.LandingActivity")
        // The stack is exactly the home with the food landing on top.
        assertEquals(listOf(MainLandingActivity::class.java.name, "th.co.selrira.view.activity.landing.LandingActivity"), started.map { it.component?.className })
        // The food landing the link (and the home's FOOD card) opens: its location chip picks a delivery point, and the
        // backend's restaurants there are listed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The food landing is built from the stack's top intent after location permission is
        // granted.
        val food = Robolectric.buildActivity(LandingActivity::class.java, started.last()).setup().get()
        food.findViewById<View>(th.`in`.robinhood.R.id.llMyPlace).performClick()
        val picker = shadowOf(food).nextStartedActivityForResult
        assertEquals(SelectDeliveryPointActivity::class.java.name, picker.intent.component?.className)
        // The picker's result is delivered by hand with these coordinates. The landing then asks
        // the backend for restaurants there, as the path checked below shows.
        shadowOf(food).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("DELIVERY_POINT_DATA",
            SavedAddress(latitude = "13.7455", longitude = "100.534", savedAddrName = "Siam Square")))
        var shown = emptyList<String>()
        // Up to 100 rounds of 50 ms looper time and 30 ms sleep, until the restaurant name is
        // visible. shown keeps the last read for the failure message.
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30)
            shown = texts(food.window.decorView)
            if ("Pad Thai Corner" in shown) break
        }
        // Both assertions pass the collected text as their message, so a failure prints the
        // backend log or the visible texts.
        assertTrue(backend.log.toString(), backend.log.contains("GET /landing/v1/landing/foodlanding/13.7455/100.534"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Siam Square", "Restaurants near you", "Pad Thai Corner")))
    }

    /**
     * Unlike the list helper in ManageConsentScreensTest, this one collects only TextViews that
     * are shown. Every call of the recursion appends to the one list passed down.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun withFoodSwitchedOffTheFoodLandingLinkShowsTheInvalidLinkMessage() {
        // This overrides the ON that start() wrote. The link screen then shows its dialog and
        // starts no stack.
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(foodServiceToggle = "OFF") }
        val started = openStacked("robinhoodth://foodlanding", FoodLandingDeeplinkActivity::class.java, "th.co.selrira.view.activity.landing.LandingActivity")
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(started.isEmpty())
    }

    @Test
    fun foodOrderLinksOpenTheOrdersDetailAndItsTracking() {
        val detail = openStacked("robinhoodth://orderdescription/id/ORD-0999", MyOrderDetailDeeplinkActivity::class.java, MyOrderDetailActivity::class.java.name).last()
        assertEquals(MyOrderDetailActivity::class.java.name, detail.component?.className)
        assertEquals("ORD-0999", detail.getStringExtra("MY_ORDER_ID_EXTRA"))
        // A second openStacked in the same test works because the first one drained the recorder.
        val tracking = openStacked("robinhoodth://ordertracking/id/ORD-1001", OrderTrackingDeeplinkActivity::class.java, OrderTrackingActivity::class.java.name).last()
        assertEquals(OrderTrackingActivity::class.java.name, tracking.component?.className)
        // The tracking link is reported as a FOOD order.
        assertEquals("FOOD", tracking.getStringExtra("SERVICE_TYPE_EXTRA"))
    }

    /** What the app started (startActivity, or androidx's TaskStackBuilder, which starts through the context) once it settles, first started first. */
    private fun startedDirectly(): List<Intent> {
        // Each round drains every intent recorded through the application and stops at the first
        // round that found any. The ?: break leaves only the inner loop, once nextStartedActivity
        // returns null.
        val started = mutableListOf<Intent>()
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) started += shadowOf(app).nextStartedActivity ?: break
            if (started.isNotEmpty()) break
            Thread.sleep(30)
        }
        return started.reversed() // nextStartedActivity hands out the latest first
    }

    @Test
    fun theLandingLinkOpensTheHomeAsItsTasksOnlyScreen() {
        linkScreen("robinhoodth://landing", LandingDeeplinkActivity::class.java)
        val home = startedDirectly().single()
        assertEquals(MainLandingActivity::class.java.name, home.component?.className)
        // CLEAR_TASK makes the home replace whatever the task held.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun theInAppCallLinkOpensTheCallScreen() {
        val (link, call) = open("robinhoodth://calneria", InAppCallDeeplinkActivity::class.java)
        assertEquals(InAppCallActivity::class.java.name, call?.component?.className)
        assertTrue(link.isFinishing)
    }

    @Test
    fun martLinksOpenTheMartOrAShopOverTheHome() {
        val mart = openStacked("robinhoodth://telvotra", MartLandingDeeplinkActivity::class.java, MartLandingActivity::class.java.name)
        // The mart link's stack is the home with the mart landing on top.
        assertEquals(listOf(MainLandingActivity::class.java.name, MartLandingActivity::class.java.name), mart.map { it.component?.className })
        linkScreen("robinhoodth://martmerchantlanding/id/105", MartShopLandingDeeplinkActivity::class.java)
        // The shop link starts three screens: the home, the mart landing, and a second mart
        // landing that carries the shop action.
        val shop = startedDirectly()
        assertEquals(listOf(MainLandingActivity::class.java.name, MartLandingActivity::class.java.name, MartLandingActivity::class.java.name),
            shop.map { it.component?.className })
        assertEquals("GO_TO_SHOP_LANDING", shop.last().getStringExtra("ACTION"))
        // The path's 105 is read as a Long, with 0 if it is missing.
        assertEquals(105L, shop.last().getLongExtra("MERCHANT_ID", 0))
    }

    @Test
    fun aFoodMerchantRatingLinkGoesBackToTheHomeAndTheFoodLanding() {
        // Cleared first, so only this link's stack is read.
        StackRecorder.started = emptyList()
        val link = linkScreen("robinhoodth://merchantrating/id/ORD-0999/FOOD/103/CONFIRM", MerchantRatingDeeplinkActivity::class.java)
        // Waits until the rating screen finishes. destroy() runs the rest of its lifecycle before
        // the recorder is read, so a stack started during teardown is counted too.
        for (i in 1..100) { shadowOf(Looper.getMainLooper()).idle(); if (link.get().isFinishing) break; Thread.sleep(30) }
        link.destroy()
        assertEquals(listOf(MainLandingActivity::class.java.name, "th.co.selrira.view.activity.landing.LandingActivity"),
            StackRecorder.started.map { it.component?.className })
    }

    @Test
    fun withTheMartServiceOffAMerchantRatingLinkShowsTheInvalidLinkMessageAndOpensNothing() {
        // The FOOD rating link still shows the dialog with only the mart toggle off.
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(martServiceToggle = "OFF") }
        StackRecorder.started = emptyList()
        val link = linkScreen("robinhoodth://merchantrating/id/ORD-0999/FOOD/103/CONFIRM", MerchantRatingDeeplinkActivity::class.java)
        for (i in 1..100) { shadowOf(Looper.getMainLooper()).idle(); if (ShadowDialog.getLatestDialog() != null) break; Thread.sleep(30) }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        link.destroy()
        // Nothing was recorded, even after destroy().
        assertTrue(StackRecorder.started.isEmpty())
    }

    @Test
    fun eachFlutterLinkOpensItsFlutterScreenOverTheHome() {
        // start() turned on only food and mart. The Flutter-hosted services need their own
        // toggles, as the last test shows by leaving OTA unset.
        AppPreferences(app).apply {
            authenticationConfig = authenticationConfig.copy(otaServiceToggle = "ON", expressServiceToggle = "ON", ridehailingServiceToggle = "ON")
        }
        val ota = "robinhood.flutter.ota/methodChannelName"
        // Each triple holds the link, its link screen and the expected channel-and-method pair.
        // The OTA links share one channel and differ by method, while express and ride-hailing use
        // the same name for both.
        listOf(
            Triple("robinhoodth://payment/paywise/ota/BK-1", BookingConfirmDeeplinkActivity::class.java, ota to "bookingConfirm"),
            Triple("robinhoodth://ota/ordertracking?id=BK-1", BookingDetailFlutterDeeplinkActivity::class.java, ota to "bookingDetail"),
            Triple("robinhoodth://ota/ereceipt?id=BK-1", EReceiptFlutterDeeplinkActivity::class.java, ota to "eReceipt"),
            Triple("robinhoodth://otalanding", OtaLandingDeeplinkActivity::class.java, ota to "otaProperty"),
            Triple("robinhoodth://hotellanding?id=42", HotelLandingDeeplinkActivity::class.java, ota to "hotelProperty"),
            Triple("robinhoodth://ota/landingNotification/N-1", LandingNotificationFlutterDeeplinkActivity::class.java, ota to "otaLandingNoti"),
            Triple("robinhoodth://expresslanding", ExpressLandingDeeplinkActivity::class.java, "express" to "express"),
            Triple("robinhoodth://express/orderdetail?id=EX-1", ExpressOrderDetailDeeplinkActivity::class.java, "express" to "express"),
            Triple("robinhoodth://payment/paywise/express/EX-1", PaymentPaywiseExpressDeeplinkActivity::class.java, "express" to "express"),
            Triple("robinhoodth://ridehailinglanding", RideHailingLandingDeeplinkActivity::class.java, "rideHailing" to "rideHailing"),
            Triple("robinhoodth://ridehailing/orderdetail?id=RH-1", RideHailingOrderDetailDeeplinkActivity::class.java, "rideHailing" to "rideHailing"),
            Triple("robinhoodth://payment/paywise/ridehailing/RH-1", PaymentPaywiseRideHailingDeeplinkActivity::class.java, "rideHailing" to "rideHailing"),
        ).forEach { (uri, linkScreen, method) ->
            val started = openStacked(uri, linkScreen, RobinhoodFlutterActivity::class.java.name)
            // The uri is the assertion message, so a failure names the link. Each stack is the
            // home followed by the Flutter screen.
            assertEquals(uri, listOf(MainLandingActivity::class.java.name, RobinhoodFlutterActivity::class.java.name), started.map { it.component?.className })
            assertEquals(uri, method, started.last().getStringExtra("METHOD_CHANNEL_ID_EXTRA") to started.last().getStringExtra("METHOD_NAME_EXTRA"))
        }
    }

    @Test
    fun withTheOtaServiceOffAnOtaLinkShowsTheInvalidLinkMessage() {
        // Only food and mart are on here, so the OTA link gets the dialog and an empty stack.
        val started = openStacked("robinhoodth://otalanding", OtaLandingDeeplinkActivity::class.java, RobinhoodFlutterActivity::class.java.name)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(started.isEmpty())
    }
}

/** The session an earlier sign-in kept (CognitoSessionCache, as the sign-in screens save it; tokens valid for a day), and
 *  the language its screen showed (English), which the sign-in keeps. */
internal fun keepSignedInSession(app: android.app.Application) {
    AppPreferences(app).appLanguage = "EN"
    // Builds a three-part token from a base64url header and payload, without padding and joined by
    // dots, plus a fixed last part. token_use is the use passed in, sub is user-0001, and exp is
    // in seconds: now plus 86,400.
    fun jwt(use: String): String {
        val exp = System.currentTimeMillis() / 1000 + 24 * 3600
        fun b64(s: String) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())
        return b64("""{"alg":"none"}""") + "." + b64("""{"sub":"user-0001","token_use":"$use","exp":$exp,"iat":${exp - 3600}}""") + ".unsigned"
    }
    // The pool comes from the app's common component, so the session is saved under the same
    // client id the app itself uses.
    val pool = (app as CommonComponentProvider).getCommonComponent().cognitoUserPool()
    // Saves the id, access and refresh tokens for user-0001 under the pool's client id, through
    // the app's own token store and the AWS key-value store named CognitoIdentityProviderCache.
    // The other arguments are passed as they stand.
    CognitoSessionCache.saveSession(pool.clientId, "user-0001",
        CognitoUserSession(CognitoIdToken(jwt("id")), CognitoAccessToken(jwt("access")), CognitoRefreshToken("refresh-1")),
        "custom-1", jwt("access"), AuthTokenStore(SearchHistoryStoreImpl(SecureTokenStore(app))),
        AWSKeyValueStore(app, "CognitoIdentityProviderCache", true))
}
