package paymentgateway

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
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
import th.co.selrira.view.activity.paymentgateway.PGWWebViewActivity
import th.co.selrira.view.activity.paymentgateway.PGWWebViewActivity.PaymentWebViewContract

/** Paying through the gateway's page: the app asks the gateway for the result, and only its approval counts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentGatewayTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds the intent as a caller of the contract would, so the arguments reach the activity
     * under the contract's own extras.
     */
    private fun open(url: String, method: String) = Robolectric.buildActivity(
        PGWWebViewActivity::class.java,
        PaymentWebViewContract().createIntent(
            RuntimeEnvironment.getApplication(),
            PaymentWebViewContract.WebViewArgs(url, method, "FD-1001")
        )
    ).setup().get()

    @Test
    fun aPaymentTheGatewayDoesNotApproveComesBackCancelledWithItsOrder() {
        val url = "https://pgw.example/return?paymentToken=tok-1"
        val activity = open(url, "CARD")
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // The gateway's page returns to the merchant with the payment token.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        // Idling the main looper lets the gateway's answer, once posted there, finish the
        // activity.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The result carries back the method and the order id given to open, so the caller can
        // tell which payment ended.
        assertEquals("CARD", shadowOf(activity).resultIntent.getStringExtra(PGWWebViewActivity.PAYMENT_METHOD_EXTRA))
        assertEquals("FD-1001", shadowOf(activity).resultIntent.getStringExtra(PGWWebViewActivity.ORDER_ID_EXTRA))
    }

    @Test
    fun aTrueMoneyPageThatCancelsEndsThePayment() {
        val activity = open("https://pgw.example/truemoney", "TRUEMONEY")
        val webView = activity.findViewById<WebView>(R.id.webview)

        // No looper idle follows this call, so the activity must finish within onPageFinished
        // itself.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://pgw.example/truemoney/Cancel")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("TRUEMONEY", shadowOf(activity).resultIntent.getStringExtra(PGWWebViewActivity.PAYMENT_METHOD_EXTRA))
    }
}
