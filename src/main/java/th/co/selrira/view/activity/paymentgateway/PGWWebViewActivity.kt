/*
 * Hosts a payment page in a WebView and reports the outcome to the launching screen as an activity
 * result. PaymentWebViewContract puts the URL, payment method, order id and decode flag into
 * extras, and onCreate reads them back into fields and loads the URL through a PGWWebViewClient.
 * When that client hands over a payment token, requestTransactionStatus queries PGWSDK, and
 * transactionStatusListener turns the answer into RESULT_OK, or into RESULT_CANCELED carrying the
 * method and order id. The screen also closes on a back press, the toolbar home button, or a
 * TRUEMONEY page whose URL holds the cancel marker; all but the non-TRUEMONEY home button return
 * that cancelled payload.
 */
package th.co.selrira.view.activity.paymentgateway

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.core.authenticate.PGWWebViewClient
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse
import app.ui.binding.PgwWebViewBinding
import app.ui.binding.ToolbarWithBackButtonBinding
import extensions.booleanOrFalse
import app.common.enums.PaymentOption
import th.`in`.robinhood.R
import th.co.selrira.view.activity.WebViewBaseActivity
import app.ui.model.ToolbarType
import java.net.URLDecoder

class PGWWebViewActivity : WebViewBaseActivity() {

    private lateinit var binding: PgwWebViewBinding
    private lateinit var toolbarBinding: ToolbarWithBackButtonBinding

    /**
     * Filled from extras in onCreate. It only affects how requestTransactionStatus builds the
     * token it sends.
     */
    private var shouldDecodePaymentToken: Boolean = false
    private var paymentMethod: String = ""
    private var orderId: String = ""

    /**
     * PGWWebViewClient calls this with the payment token, and that call starts the status query.
     */
    private val transactionStatusCallback: PGWWebViewTransactionStatusCallback =
        PGWWebViewTransactionStatusCallback { paymentToken -> requestTransactionStatus(paymentToken) }

    private var transactionStatusListener =
        object : APIResponseCallback<TransactionStatusResponse> {
            override fun onResponse(response: TransactionStatusResponse) {
                // Success needs both codes: top-level "2000" and result code "00" inside
                // additionalInfo. A missing additionalInfo or resultInfo makes the safe-call chain
                // yield null, so it counts as a failure.
                if ("2000" == response.responseCode
                    && response.additionalInfo?.resultInfo?.responseCode == "00"
                ) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // Cancelled results carry the payment method and order id, so the caller can
                    // tell which order did not complete.
                    setResult(RESULT_CANCELED, Intent().apply {
                        putExtra(PAYMENT_METHOD_EXTRA, paymentMethod)
                        putExtra(ORDER_ID_EXTRA, orderId)
                    })
                    finish()
                }
            }

            // A failed status request is reported the same way as a declined payment.
            override fun onFailure(error: Throwable) {
                setResult(RESULT_CANCELED, Intent().apply {
                    putExtra(PAYMENT_METHOD_EXTRA, paymentMethod)
                    putExtra(ORDER_ID_EXTRA, orderId)
                })
                finish()
            }
        }

    private val clientCallback: PGWWebViewClientCallback = object : PGWWebViewClientCallback {
        override fun onPageStarted(url: String) {
        }

        // Loading is hidden on every finished page. Only TRUEMONEY pages are also checked for
        // cancellation.
        override fun onPageFinished(url: String) {
            if (paymentMethod == PaymentOption.TRUEMONEY.name) {
                hideLoading()
                // The match ignores case and can appear anywhere in the URL. For example,
                // ".../Cancel?ref=1" lowercases to ".../cancel?ref=1" and closes the screen.
                if (url.lowercase().contains(TRUEMONEY_URL_PROCESS_STATUS_CANCEL)) {
                    setResult(RESULT_CANCELED, Intent().apply {
                        putExtra(PAYMENT_METHOD_EXTRA, paymentMethod)
                        putExtra(ORDER_ID_EXTRA, orderId)
                    })
                    finish()
                }
            } else {
                hideLoading()
            }
        }

        override fun shouldOverrideUrlLoading(url: String) {
        }
    }


    override fun shouldMonitorNetwork(): Boolean {
        return false
    }

    override fun getWebView(): WebView {
        return binding.webView
    }

    /**
     * The binding is assigned before super.onCreate, so getWebView, which reads it, works from
     * then on. The client is attached before any URL is loaded from the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = PgwWebViewBinding.inflate(layoutInflater)
        toolbarBinding = ToolbarWithBackButtonBinding.bind(binding.root)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        configureWebView()
        setupActionBar(toolbarBinding.toolbar)
        showBackButton()
        setWebViewClient3(PGWWebViewClient(transactionStatusCallback, clientCallback))

        // The URL is loaded before the other fields are read. The page callbacks that use
        // paymentMethod and orderId run later, once loading has progressed.
        intent.extras?.let { bundle ->
            bundle.getString(URL_EXTRA)?.let(::loadUrl3)

            paymentMethod = bundle.getString(PAYMENT_METHOD_EXTRA) ?: ""
            orderId = bundle.getString(ORDER_ID_EXTRA) ?: ""
            shouldDecodePaymentToken = bundle.getBoolean(
                SHOULD_DECODE_PAYMENT_TOKEN_EXTRA).booleanOrFalse()
        }

        // System back never navigates inside the WebView history. It always ends the flow as
        // cancelled, with the payload.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED, Intent().apply {
                    putExtra(PAYMENT_METHOD_EXTRA, paymentMethod)
                    putExtra(ORDER_ID_EXTRA, orderId)
                })
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Only TRUEMONEY sets an explicit cancelled result with extras. Other methods just
                // finish, so the caller gets the Activity default of RESULT_CANCELED with no data.
                if (paymentMethod == PaymentOption.TRUEMONEY.name) {
                    setResult(RESULT_CANCELED, Intent().apply {
                        putExtra(PAYMENT_METHOD_EXTRA, paymentMethod)
                        putExtra(ORDER_ID_EXTRA, orderId)
                    })
                    finish()
                } else {
                    finish()
                }
                true
            }
            else -> false
        }
    }

    /**
     * The toolbar type is set before super.setupActionBar, so the base setup applies the
     * back-button style.
     */
    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR_WITH_BACK_BUTTON)
        super.setupActionBar(toolbar)
        setStatusBarColor(R.color.fake_gray)
        setToolbarBackGroundColor(R.color.fake_gray, toolbar)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        val webView = getWebView()
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    /**
     * When decoding is enabled, "abc%2B12" becomes "abc+12", and a literal "+" turns into a space.
     * A malformed escape such as "%zz" throws, and the raw token is sent instead.
     */
    private fun requestTransactionStatus(paymentToken: String) {
        val transactionStatusRequest = TransactionStatusRequest(
            if (shouldDecodePaymentToken) {
                try {
                    URLDecoder.decode(paymentToken, "UTF-8")
                } catch (e: Exception) {
                    paymentToken
                }
            } else {
                paymentToken
            }
        ).apply {
            // onResponse reads additionalInfo to decide success, so the request asks for it.
            setAdditionalInfo(true)
        }
        PGWSDK.getInstance()
            .transactionStatus(transactionStatusRequest, transactionStatusListener)
    }

    companion object {
        const val URL_EXTRA = "URL_EXTRA"
        const val PAYMENT_METHOD_EXTRA = "PAYMENT_METHOD_EXTRA"
        const val ORDER_ID_EXTRA = "ORDER_ID_EXTRA"
        const val SHOULD_DECODE_PAYMENT_TOKEN_EXTRA = "SHOULD_DECODE_PAYMENT_TOKEN_EXTRA"

        // TrueMoney signals a cancelled payment through this word in the page URL
        private const val TRUEMONEY_URL_PROCESS_STATUS_CANCEL = "cancel"
    }

    /**
     * Launches this activity and returns the raw result code paired with the result Intent. The
     * caller inspects PAYMENT_METHOD_EXTRA and ORDER_ID_EXTRA when the result is cancelled.
     */
    class PaymentWebViewContract :
        ActivityResultContract<PaymentWebViewContract.WebViewArgs, Pair<Int, Intent?>>() {

        override fun createIntent(context: Context, input: WebViewArgs): Intent {
            return Intent(context, PGWWebViewActivity::class.java).apply {
                putExtra(URL_EXTRA, input.url)
                putExtra(PAYMENT_METHOD_EXTRA, input.paymentMethod)
                putExtra(ORDER_ID_EXTRA, input.orderId)
                putExtra(SHOULD_DECODE_PAYMENT_TOKEN_EXTRA, input.shouldDecodePaymentToken)
            }
        }

        /**
         * No parsing is done here. A cancelled result without extras arrives as a null Intent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
            return resultCode to intent
        }


        /**
         * All strings may be null. A null value is stored under its extra as null, and onCreate
         * reads it back as an empty string.
         */
        class WebViewArgs(
            url: String?,
            paymentMethod: String?,
            orderId: String?,
            shouldDecodePaymentToken: Boolean = false
        ) {
            val url: String? = url
            val paymentMethod: String? = paymentMethod
            val shouldDecodePaymentToken: Boolean = shouldDecodePaymentToken
            val orderId: String? = orderId
        }
    }


}
