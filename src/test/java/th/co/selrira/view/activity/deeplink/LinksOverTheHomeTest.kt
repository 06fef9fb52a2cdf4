package th.co.selrira.view.activity.deeplink

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import android.os.Looper
import app.basket3.BasketConfirmDisplay
import app.call.CallController
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.di3.CommonComponentProvider
import app.session.CognitoSessionCache
import app.usecase3.AuthTokenStore
import backend.BackendStandIn
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import data.model.ApiConfig
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken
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
import app.deliverypoint.LandingDataDisplay
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.view.activity.deeplink.foodlanding.FoodLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.landingmerchant.LandingMerchantDeeplinkActivity
import th.co.selrira.view.activity.deeplink.paywise.PaywiseDeeplinkActivity
import th.co.selrira.view.activity.deeplink.paywise.PaywiseMartDeeplinkActivity
import th.co.selrira.view.activity.findingdriver.FindingDriverActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.co.selrira.view.activity.deeplink.myorder.MyOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.ordertracking.OrderTrackingDeeplinkActivity
import th.co.selrira.view.activity.myorder.MyOrderDetailActivity
import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity

/** A restaurant's, the food landing's, a food order's and its tracking's links and the payment gateway's return links (food, mart) open their screens over the home. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [LinksOverTheHomeTest.StackRecorder::class])
class LinksOverTheHomeTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install(); backend = BackendStandIn().start()
        signIn()
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(foodServiceToggle = "ON", martServiceToggle = "ON") }
    }
    @After fun stop() = backend.stop()

    private fun signIn() {
        fun jwt(use: String): String {
            val exp = System.currentTimeMillis() / 1000 + 24 * 3600
            fun b64(s: String) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())
            return b64("""{"alg":"none"}""") + "." + b64("""{"sub":"user-0001","token_use":"$use","exp":$exp,"iat":${exp - 3600}}""") + ".unsigned"
        }
        val pool = (app as CommonComponentProvider).getCommonComponent().cognitoUserPool()
        CognitoSessionCache.saveSession(pool.clientId, "user-0001",
            CognitoUserSession(CognitoIdToken(jwt("id")), CognitoAccessToken(jwt("access")), CognitoRefreshToken("refresh-1")),
            "custom-1", jwt("access"), AuthTokenStore(SearchHistoryStoreImpl(SecureTokenStore(app))),
            AWSKeyValueStore(app, "CognitoIdentityProviderCache", true))
        CallController.getInstance(app).initialize("APP-ID", ApiConfig(backend.url, "Bearer token", "consumer", "user-0001", 3, 1))
    }

    /** Dispatches the link as the manifest's handler does, opens the link's screen as the splash passes it on, and returns the screens it starts. */
    private fun open(uri: String, linkScreen: Class<out android.app.Activity>, target: String): List<Intent> {
        Robolectric.buildActivity(RobinDeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(linkScreen.name, link.component?.className)
        val controller = Robolectric.buildActivity(linkScreen, link.putExtra("SKIP_SPLASH_SCREEN", true))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        val started = mutableListOf<Intent>()
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            started += StackRecorder.started.also { StackRecorder.started = emptyList() }
            if (started.any { it.component?.className == target } || ShadowDialog.getLatestDialog() != null) break
            Thread.sleep(30)
        }
        return started
    }

    /** The link screens start their back stack through TaskStackBuilder, whose start (startActivitiesAsUser) Robolectric does not record: this keeps it. */
    @Implements(TaskStackBuilder::class)
    class StackRecorder {
        @RealObject private lateinit var real: TaskStackBuilder
        @Implementation fun startActivities(options: Bundle?) { started = real.intents.toList() }
        companion object { var started = emptyList<Intent>() }
    }

    @Test
    fun aRestaurantLinkOpensItsPageOverTheHome() {
        val started = open("robinhoodth://merchantlanding/id/4711", LandingMerchantDeeplinkActivity::class.java, LandingMerchantActivity::class.java.name)
        val page = started.last()
        assertEquals(LandingMerchantActivity::class.java.name, page.component?.className)
        assertEquals(4711L, page.getParcelableExtra("display", LandingDataDisplay::class.java)?.id)
        assertEquals(3, started.size)
    }

    @Test
    fun aPaywiseLinkOpensTheOrdersFindingDriverScreen() {
        val report = open("robinhoodth://payment/paywise/ORD-0042", PaywiseDeeplinkActivity::class.java, FindingDriverActivity::class.java.name).last()
        assertEquals(FindingDriverActivity::class.java.name, report.component?.className)
        assertEquals("ORD-0042", report.getParcelableExtra("BASKET_CONFIRM_DISPLAY_EXTRA", BasketConfirmDisplay::class.java)?.orderId)
        assertEquals("FOOD", report.getStringExtra("SERVICE_TYPE_EXTRA"))
    }

    @Test
    fun aMartPaywiseLinkOpensItAsAMartOrder() {
        val report = open("robinhoodth://payment/paywise/mart/ORD-0043", PaywiseMartDeeplinkActivity::class.java, FindingDriverActivity::class.java.name).last()
        assertEquals("ORD-0043", report.getParcelableExtra("BASKET_CONFIRM_DISPLAY_EXTRA", BasketConfirmDisplay::class.java)?.orderId)
        assertEquals("MART", report.getStringExtra("SERVICE_TYPE_EXTRA"))
    }

    @Test
    fun theFoodLandingLinkOpensTheHomeWithTheFoodLandingOnTop() {
        val started = open("robinhoodth://foodlanding", FoodLandingDeeplinkActivity::class.java, "th.co.selrira.view.activity.landing.LandingActivity")
        assertEquals(listOf(MainLandingActivity::class.java.name, "th.co.selrira.view.activity.landing.LandingActivity"), started.map { it.component?.className })
    }

    @Test
    fun withFoodSwitchedOffTheFoodLandingLinkShowsTheInvalidLinkMessage() {
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(foodServiceToggle = "OFF") }
        val started = open("robinhoodth://foodlanding", FoodLandingDeeplinkActivity::class.java, "th.co.selrira.view.activity.landing.LandingActivity")
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(started.isEmpty())
    }

    @Test
    fun foodOrderLinksOpenTheOrdersDetailAndItsTracking() {
        val detail = open("robinhoodth://orderdescription/id/ORD-0999", MyOrderDetailDeeplinkActivity::class.java, MyOrderDetailActivity::class.java.name).last()
        assertEquals(MyOrderDetailActivity::class.java.name, detail.component?.className)
        assertEquals("ORD-0999", detail.getStringExtra("MY_ORDER_ID_EXTRA"))
        val tracking = open("robinhoodth://ordertracking/id/ORD-1001", OrderTrackingDeeplinkActivity::class.java, OrderTrackingActivity::class.java.name).last()
        assertEquals(OrderTrackingActivity::class.java.name, tracking.component?.className)
        assertEquals("FOOD", tracking.getStringExtra("SERVICE_TYPE_EXTRA"))
    }
}
