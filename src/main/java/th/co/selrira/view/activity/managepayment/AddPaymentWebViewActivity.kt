/*
 * Shows a web page, whose URL comes from the launching intent, inside a WebView and turns what
 * that page reports into an activity result. onCreate builds the layout, installs
 * PaymentWebViewClient, attaches the MessagePresenter and then loads the URL. After each page
 * finishes loading, the client hands the page title to the presenter. The presenter answers
 * through showMessage, which finishes with RESULT_CANCELED and an error code, or through close,
 * which finishes with RESULT_OK. The presenter is attached in onCreate and detached in onDestroy,
 * so it only calls back while the activity exists.
 */
package th.co.selrira.view.activity.managepayment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import app.ui.binding.AddPaymentWebViewBinding
import app.ui.binding.ToolbarWithBackButtonBinding
import javax.inject.Inject
import app.ui.model.ToolbarType
import app.payment.view.PaymentStatusView
import th.`in`.robinhood.R
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.WebViewBaseActivity
import app.feedback.MessagePresenter

class AddPaymentWebViewActivity : WebViewBaseActivity(), PaymentStatusView {

    override fun getWebView(): WebView = binding.webview

    @Inject
    lateinit var presenter: MessagePresenter

    private lateinit var binding: AddPaymentWebViewBinding
    private lateinit var customToolbar: ToolbarWithBackButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate because getWebView reads the lateinit
        // binding, so any use of getWebView during the base onCreate would otherwise fail.
        binding = AddPaymentWebViewBinding.inflate(layoutInflater)
        customToolbar = ToolbarWithBackButtonBinding.bind(binding.root)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        setupActionBar(customToolbar.toolbar)
        showBackButton()

        // The client is an inner class so that it can reach this activity's presenter from
        // onPageFinished.
        setWebViewClient3(PaymentWebViewClient(this@AddPaymentWebViewActivity))
        presenter.attachView(this)

        // With no extras or no string under URL_EXTRA, nothing is loaded and the WebView stays
        // blank.
        intent.extras?.apply {
            getString(URL_EXTRA)?.let { loadUrl3(it) }
        }
    }

    override fun onDestroy() {
        // The view is detached before the base teardown so the presenter stops calling back into a
        // finishing activity.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR_WITH_BACK_BUTTON)
        super.setupActionBar(toolbar)
        setStatusBarColor(R.color.fake_gray)
        setToolbarBackGroundColor(R.color.fake_gray, toolbar)
    }

    override fun shouldMonitorNetwork(): Boolean = false

    /**
     * Reports failure to the caller as RESULT_CANCELED, with the presenter's code stored under the
     * ERROR_MESSAGE_CODE key.
     */
    override fun showMessage(errorMessageCode: String) {
        val data = Intent()
        data.putExtra(ERROR_MESSAGE_CODE_EXTRA, errorMessageCode)
        setResult(Activity.RESULT_CANCELED, data)
        finish()
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Keeps every navigation inside this WebView, clears the cache at each page start, and reports
     * each finished page's title to the presenter.
     */
    inner class PaymentWebViewClient(private val activity: BaseActivity) : WebViewClient() {
        /**
         * Loading the URL here and returning true means the WebView handles the link itself
         * instead of passing it to another app.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }

        @android.annotation.TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            view?.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The cache is cleared with disk files included at every page start, so each page is
            // fetched without cached content.
            view?.let { view.clearCache(true) }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            activity.hideLoading()
            view?.let {
                // A page without a title is passed on as an empty string, so the presenter always
                // receives a non-null value.
                presenter.postMessage(view.title ?: "")
            }
            super.onPageFinished(view, url)
        }
    }

    companion object {
        private const val URL_EXTRA = "URL_EXTRA"
        private const val ERROR_MESSAGE_CODE_EXTRA = "ERROR_MESSAGE_CODE"
    }
}
