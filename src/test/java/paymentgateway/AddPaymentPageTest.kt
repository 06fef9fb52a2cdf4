/*
 * Opens AddPaymentWebViewActivity on a card-form URL, then calls its WebViewClient's
 * onPageFinished with a WebView whose title is fixed. A robinhood-success title finishes the
 * activity with RESULT_OK, a robinhood-fail title finishes it with RESULT_CANCELED and returns the
 * title as ERROR_MESSAGE_CODE, and any other title leaves the form open.
 */
package paymentgateway

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import th.co.selrira.view.activity.managepayment.AddPaymentWebViewActivity

/** Adding a payment method on the gateway's page: the page's title tells the app how it ended. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddPaymentPageTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
    }

    @After
    fun tearDown() = backend.stop()

    /** A page that finishes with the given title, as the gateway's result pages do. */
    private class TitledPage(context: Context, private val pageTitle: String) : WebView(context) {
        // Returns the fixed title whatever was loaded, so the outcome depends only on the string
        // the test passes.
        override fun getTitle() = pageTitle
    }

    private fun finishPage(title: String): AddPaymentWebViewActivity {
        val url = "https://pgw.example/add-card"
        val activity = Robolectric.buildActivity(
            AddPaymentWebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddPaymentWebViewActivity::class.java).putExtra("URL_EXTRA", url)
        ).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        // The activity must load the URL_EXTRA address into R.id.webview.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The client set on the activity's WebView is called directly with the titled page and the
        // same URL, in place of a real page load.
        shadowOf(webView).webViewClient.onPageFinished(TitledPage(activity, title), url)
        return activity
    }

    @Test
    fun theSuccessPageAddsTheCard() {
        val activity = finishPage("robinhood-success")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aRefusedCardComesBackWithItsCode() {
        val activity = finishPage("robinhood-fail-3006")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // A refusal hands the whole page title back as ERROR_MESSAGE_CODE, code suffix included.
        assertEquals("robinhood-fail-3006", shadowOf(activity).resultIntent.getStringExtra("ERROR_MESSAGE_CODE"))
    }

    @Test
    fun anyOtherPageKeepsTheFormOpen() {
        assertFalse(finishPage("Add your card").isFinishing)
    }
}
