/*
 * Starts CustomWebViewActivity from its own createIntent, once for each kind of link. A web
 * address on the local server must be loaded into the WebView and shown as the toolbar's title. A
 * tel: link must instead start the dialer with the same URI and finish the browser at once, so the
 * browser never stays open behind the call.
 */
package th.co.selrira.view.activity.webview

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import backend.BackendStandIn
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
import th.`in`.robinhood.R

/** The in-app browser the home's ads open (MainLandingFragment.navigateToAds): it loads the ad's page and titles it with the link. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CustomWebViewTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun anAdsLinkOpensInTheInAppBrowser() {
        val page = backend.url + "help"
        val screen = Robolectric.buildActivity(CustomWebViewActivity::class.java, CustomWebViewActivity.createIntent(app, page)).setup().get()
        // The shadow records the address passed to loadUrl, so this checks what the screen asked
        // for rather than any loaded page.
        assertEquals(page, shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(page, screen.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
    }

    @Test
    fun aPhoneLinkGoesToTheDialerAndClosesTheBrowser() {
        val screen = Robolectric.buildActivity(CustomWebViewActivity::class.java, CustomWebViewActivity.createIntent(app, "tel:021234567")).setup().get()
        // Takes the first intent the activity started during setup().
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:021234567", started.data.toString())
        // True once the activity has called finish(), while it is still being torn down.
        assertTrue(screen.isFinishing)
    }
}
