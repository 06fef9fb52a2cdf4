package app.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.coin.binding.CoinWalletTransactionDetailBinding
import app.coin.landing.CoinTransactionFragment
import app.coin.navigation.CoinWalletIntentFactory
import deeplink.DeeplinkRegistry
import th.co.selrira.features.coin.activity.MyCoinWalletTransactionDetailActivity
import th.co.selrira.view.activity.deeplink.coin.MyCoinWalletTransactionDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.RobinDeeplinkActivity
import th.co.selrira.view.activity.deeplink.myorder.MyOrderDetailDeeplinkActivity
import app.call.CallController
import backend.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import data.model.ApiConfig
import host.PlainKeyStore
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
import th.co.selrira.service.RobinHoodFirebaseMessagingService

/** A push delivered to the app's messaging service, as the push service would: it posts a notification whose tap opens the screen the push points at. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushDeliveryTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // Pushes arrive once the user is signed in; sign-in starts the calls SDK, which looks at every push.
        CallController.getInstance(RuntimeEnvironment.getApplication())
            .initialize("APP-ID", ApiConfig(backend.url, "Bearer token", "consumer", "user-0001", 3, 1))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPushIsShownAndItsTapOpensWhatItPointsAt() {
        deliver("messageId" to "2", "deeplink" to "https://www.app.example/en/privacy", "deeplinkType" to "2", "category" to "1")
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .single { n -> n.contentIntent?.let { shadowOf(it).savedIntent.dataString }?.startsWith("exampleapp://webview") == true }
        assertEquals("We updated our privacy policy", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(posted.contentIntent).savedIntent
        // A web link opens in the app's web view (its deep link), marked as an in-app page.
        assertEquals("exampleapp://webview?url=https%3A%2F%2Fwww.app.example%2Fen%2Fprivacy", tap.dataString)
        assertEquals(true, tap.getBooleanExtra("INTERNAL_APP_TAG", false))
        assertEquals("2", tap.getStringExtra("messageId"))
    }

    @Test
    fun aWebLinkWithItsOwnQueryOpensWhole() {
        val page = "https://www.app.example/en/promo?code=A1&lang=th"
        deliver("messageId" to "2", "deeplink" to page, "deeplinkType" to "2", "category" to "1")
        val tap = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .mapNotNull { n -> n.contentIntent?.let { shadowOf(it).savedIntent } }
            .single { it.dataString?.startsWith("exampleapp://webview") == true }
        // The web view's deep link reads the page back from its url parameter.
        assertEquals(page, tap.data?.getQueryParameter("url"))
    }

    @Test
    fun twoPushesToTheSameLinkEachOpenWithTheirOwnMessage() {
        val link = "https://www.app.example/en/privacy"
        deliver("messageId" to "2", "deeplink" to link, "deeplinkType" to "2", "category" to "1")
        // The later push comes a moment after (a notification's id is the time it is posted).
        Thread.sleep(5); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5))
        deliver("messageId" to "5", "deeplink" to link, "deeplinkType" to "2", "category" to "1")
        val taps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .filter { n -> n.contentIntent?.let { shadowOf(it).savedIntent.dataString }?.startsWith("exampleapp://webview") == true }
            .map { n -> shadowOf(n.contentIntent).savedIntent.getStringExtra("messageId") }
        // Each notification's tap reports its own message.
        assertEquals(listOf("2", "5"), taps.sorted())
    }

    @Test
    fun aPushWithNoIdNorKnownLinkIsNotShown() {
        deliver("deeplink" to "")
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun aPushForACoinTransactionOpensItsDetail() {
        deliver("messageId" to "2", "deeplink" to "exampleapp://coin/wallet/ct-3", "deeplinkType" to "1", "category" to "1")
        // The push's notification (in the full suite an earlier test's process-wide calls SDK may have posted one too).
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .first { n -> n.contentIntent?.let { shadowOf(it).savedIntent.dataString }?.startsWith("exampleapp://coin/") == true }
        val link = shadowOf(posted.contentIntent).savedIntent.dataString!!
        assertEquals("exampleapp://coin/wallet/ct-3", link)
        // The link handler's registry routes it to the coin deep link, whose in-app path opens the detail by the link's id.
        val entry = DeeplinkRegistry().parseUri(link)!!
        assertEquals(MyCoinWalletTransactionDetailDeeplinkActivity::class.java, entry.activityClass)
        val open = CoinWalletIntentFactory().apply { init(RuntimeEnvironment.getApplication()) }.createIntentFromId(entry.getParameters(link)["deeplinkId"])
        val detail = Robolectric.buildActivity(MyCoinWalletTransactionDetailActivity::class.java, open).setup().get()
        // The detail's fragment (the screen's loading dialog may be up beside it while the transaction loads).
        val shown = DataBindingUtil.getBinding<CoinWalletTransactionDetailBinding>(detail.supportFragmentManager.fragments.single { it is CoinTransactionFragment }.requireView())!!
        val end = System.currentTimeMillis() + 10_000
        while (shown.tvDate.text.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(shown.tvBalance.text.toString().endsWith("5.00"))
    }

    @Test
    fun aPushWithTheAppsOwnSchemeOpensItsScreen() {
        val link = "robinhoodth://orderdescription/id/ORD-0998"
        deliver("messageId" to "3", "deeplink" to link, "deeplinkType" to "1", "category" to "1")
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .first { n -> n.contentIntent?.let { shadowOf(it).savedIntent.dataString } == link }
        // Its tap goes to the link handler, which routes it to the order's detail link.
        Robolectric.buildActivity(RobinDeeplinkActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup()
        assertEquals(MyOrderDetailDeeplinkActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}

/** A push with the privacy notice's title and text, and [data], handed to the app's messaging service. */
internal fun deliver(vararg data: Pair<String, String>) {
    val service = Robolectric.buildService(RobinHoodFirebaseMessagingService::class.java).create().get()
    service.onMessageReceived(RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "Privacy")
        putString("gcm.n.body", "We updated our privacy policy")
        data.forEach { (key, value) -> putString(key, value) }
    }))
}
