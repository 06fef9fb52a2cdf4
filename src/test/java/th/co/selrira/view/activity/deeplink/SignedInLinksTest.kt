package th.co.selrira.view.activity.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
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
import th.co.selrira.features.pelnerix.activity.TipReceiptActivity
import app.environment.BookingRequest
import th.co.selrira.view.activity.deeplink.ereceipt.TipReceiptDeepLinkActivity
import th.co.selrira.view.activity.deeplink.flutter.NotificationSendbirdDeeplinkActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.co.selrira.features.mart.activity.merchantlist.MerchantListActivity
import th.co.selrira.view.activity.deeplink.merchantlist.MerchantListDeepLinkActivity

/** Links a signed-in user opens from within the app (as AppLinkActivity passes a link on) land on the screens they name. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignedInLinksTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /** The session the sign-in keeps (CognitoSessionCache, as the sign-in screens save it; tokens valid for a day) and the calls SDK it starts. */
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

    /**
     * Dispatches the link as the manifest's handler does, then opens the link's screen as the app does from within:
     * not its task's first screen, marked in-app, so the screen it names opens on top. (From outside, that screen goes
     * on a back stack over the home: TaskStackBuilder, whose start Robolectric does not record.)
     */
    private fun open(uri: String, linkScreen: Class<out android.app.Activity>): Pair<android.app.Activity, Intent?> {
        Robolectric.buildActivity(RobinDeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(linkScreen.name, link.component?.className)
        val controller = Robolectric.buildActivity(linkScreen, link.putExtra("IS_IN_APP_DEEP_LINK", true))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return controller.get() to it }
            Thread.sleep(30)
        }
        return controller.get() to null
    }

    @Test
    fun aTipsLinkOpensItsReceipt() {
        signIn()
        // The link follows the mart service's toggle of the stored front-end configuration.
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(martServiceToggle = "ON") }
        val (link, receipt) = open("robinhoodth://tipdescription/id/TIP-0001", TipReceiptDeepLinkActivity::class.java)
        assertEquals(TipReceiptActivity::class.java.name, receipt?.component?.className)
        assertEquals("TIP-0001", receipt?.getStringExtra("TIP_ID_EXTRA"))
        assertTrue(link.isFinishing)
    }

    @Test
    fun aRideChatLinkOpensTheFlutterScreenOnTheOrder() {
        signIn()
        val (_, flutter) = open("robinhoodth://notification/sendbird?orderId=ORD-0999&driverName=Somsak", NotificationSendbirdDeeplinkActivity::class.java)
        assertEquals(RobinhoodFlutterActivity::class.java.name, flutter?.component?.className)
        assertEquals("rideHailing", flutter?.getStringExtra("METHOD_CHANNEL_ID_EXTRA"))
        assertEquals("rideHailing", flutter?.getStringExtra("METHOD_NAME_EXTRA"))
        val request = flutter?.getParcelableExtra("FLUTTER_DATA_EXTRA", BookingRequest::class.java)
        assertEquals("ORD-0999", request?.orderId)
        assertEquals("user-0001", request?.userId)
    }

    @Test
    fun aMerchantListLinkOpensTheMartsMerchantList() {
        signIn()
        val (link, list) = open("robinhoodth://merchantlist/ML-0007", MerchantListDeepLinkActivity::class.java)
        assertEquals(MerchantListActivity::class.java.name, list?.component?.className)
        assertEquals("ML-0007", list?.getStringExtra(MerchantListActivity.MERCHANT_LIST_ID_EXTRA))
        assertTrue(link.isFinishing)
    }
}
