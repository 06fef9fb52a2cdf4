package th.co.selrira.view.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Looper
import android.webkit.WebView
import app.dialog.ConfirmDialog
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import th.`in`.robinhood.R

/** The web page screen: the app's WebViewActivity loads the page it is given, as the app's browser. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebPageTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun theWebPageScreenLoadsTheGivenPageAsTheAppsBrowser() {
        val page = backend.url + "help"
        val intent = WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), page)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // Only the start of the user-agent string is checked, against the app's fixed prefix.
        assertTrue(webView.settings.userAgentString.startsWith("Robinhood/"))
    }

    @Test
    fun aPagesIntentLinkOpensAsABrowsersLinkWould() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), backend.url + "help")).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "intent://webview?url=https%3A%2F%2Fhelp.example%2Fth#Intent;scheme=exampleapp;end")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("exampleapp://webview?url=https%3A%2F%2Fhelp.example%2Fth", started.dataString)
        // CATEGORY_BROWSABLE is the category Android expects on intents launched from web links.
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun theJavascriptBridgeStaysWithTheSiteOfThePageItWasGivenTo() {
        // The third argument is a script for the page. The first check below shows JSBridge is
        // present while the WebView stays on the backend's own site.
        val intent = WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), backend.url + "help", "callFromNative({})")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, backend.url + "help/more")
        assertNotNull(shadowOf(webView).getJavascriptInterface("JSBridge"))
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://help.example/th")
        // A link to another host is loaded in this same WebView, and the check after it shows
        // JSBridge is no longer attached.
        assertEquals("https://help.example/th", shadowOf(webView).lastLoadedUrl)
        assertNull(shadowOf(webView).getJavascriptInterface("JSBridge"))
    }

    @Test
    fun losingWifiWhileMobileDataCarriesTheDeviceShowsNoNetworkLostDialog() {
        Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), backend.url + "help")).setup()
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val wifi = ShadowNetwork.newInstance(1) // mobile data (net 0) is the default network
        // Every capability of a default NetworkRequest is copied in, so the Wi-Fi network first
        // looks usable. The next call then gives it empty capabilities, which models losing Wi-Fi.
        val online = ShadowNetworkCapabilities.newInstance().also { c -> NetworkRequest.Builder().build().capabilities.forEach { shadowOf(c).addCapability(it) } }
        connectivity.setNetworkCapabilities(wifi, online)
        connectivity.setNetworkCapabilities(wifi, ShadowNetworkCapabilities.newInstance())
        // Idling runs the connectivity callbacks posted to the main looper before the shown
        // dialogs are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it is ConfirmDialog })
    }
}
