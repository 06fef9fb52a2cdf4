/*
 * Provides an abstract Activity that prepares a WebView supplied by subclasses, optionally watches
 * connectivity, and routes link navigation through a nested WebViewClient. onCreate registers the
 * network callback when shouldMonitorNetwork() is true, then configures the WebView and prepends
 * an app token to its user agent; onDestroy unregisters under the same condition.
 * ActivityWebViewClient intercepts navigations, dispatches each URL by prefix to dialer, mail,
 * deep link, intent, in-page load or an external activity, and drives the activity's loading
 * indicator and network-lost dialog. The flags networkLost and pageLoading each let their own path
 * show that dialog at most once.
 */
package th.co.selrira.view.activity

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ads.DeviceInfoProvider
import app.error2.ErrorButton
import app.listener.DismissListener
import app.logging.Logger2
import app.util2.invokeIf
import res.ids.clear
import java.net.URISyntaxException

/**
 * A customized base Activity for displaying WebView
 */
abstract class WebViewBaseActivity : BaseActivity() {
    companion object {
        private const val DEFAULT_TXT_ZOOM = 100
        private const val JS_BRIDGE_NAME = "JSBridge"
    }

    /**
     * Set together in registerNetworkCallback and cleared in onDestroy; both stay null when
     * monitoring is disabled.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Never reset to false, so onLost shows the dialog at most once per activity, even after
     * connectivity returns.
     */
    private var networkLost = false

    /**
     * Called separately by configureWebView, setUserAgent and the client, so settings apply to
     * whatever instance is returned at each call.
     */
    protected abstract fun getWebView(): WebView
    protected abstract fun shouldMonitorNetwork(): Boolean

    /**
     * Does nothing when monitoring was never registered, because both fields are then null.
     */
    private fun stopNetworkMonitoring() {
        networkCallback?.let { cb -> connectivityManager?.unregisterNetworkCallback(cb) }
    }

    /**
     * The finally block runs on success and on ActivityNotFoundException alike, so with
     * finishAfterAction the activity finishes even when no app opened the URL; any other exception
     * propagates after finishing.
     */
    protected fun openUrlExternally(
        url: String,
        finishAfterAction: Boolean = false
    ): Boolean =
        try {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))

            true
        } catch (e: ActivityNotFoundException) {
            Logger2.logException(e)
            false
        } finally {
            if (finishAfterAction) {
                finish()
            }
        }

    protected fun openIntentUri(url: String, finishAfterAction: Boolean) {
        try {
            // A page's link opens only what a browser may open: no named screen, no selector
            val intent = Intent.parseUri(url, 1).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            }
            // The intent starts only if some activity resolves it; otherwise nothing opens, yet
            // finally still finishes when finishAfterAction is set.
            packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.let {
                startActivity(intent)
            }
        } catch (e: URISyntaxException) {
            Logger2.logException(e)
        } finally {
            if (finishAfterAction) {
                finish()
            }
        }
    }

    private fun configureWebView() {
        // [Webview]
        getWebView().run {
            settings.run {
                javaScriptEnabled = true
            }

            webChromeClient = WebChromeClient()
            settings.run {
                domStorageEnabled = true
            }

            clearCache(true)
            clearHistory()
            settings.run {
                // textZoom is a percentage, so 100 renders text at its unscaled size.
                textZoom = DEFAULT_TXT_ZOOM
            }
            // Downloads are handed to an external viewer
            setDownloadListener { url, _, _, _, _ ->
                Intent(Intent.ACTION_VIEW).run {
                    data = Uri.parse(url)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * When enable is false nothing is registered; any failure while registering is caught and
     * logged rather than breaking onCreate.
     */
    private fun registerNetworkCallback(enable: Boolean) {
        enable.invokeIf {
            runCatching {
                connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    // Left empty, so a returning network neither clears networkLost nor dismisses
                    // the dialog.
                    override fun onAvailable(network: Network) {
                    }

                    // Example: Wi-Fi is lost while mobile data is already the default, so
                    // activeNetwork is the mobile network and nothing happens; if the lost network
                    // was the last one, activeNetwork is null and the dialog appears.
                    override fun onLost(network: Network) {
                        super.onLost(network)
                        // Every network reaches this callback: offline only when no other one is the default
                        (!networkLost && connectivityManager?.activeNetwork in listOf(null, network)).invokeIf {
                            networkLost = true
                            hideLoading()
                            // Network callbacks do not arrive on the main thread, so the dialog is
                            // posted to the main looper.
                            Handler(Looper.getMainLooper()).post {
                                showNetworkLostDialog(ErrorButton.ButtonAction.NAVIGATE_BACK)
                            }
                        }
                    }
                }

                networkCallback?.let {
                    connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), it)
                }
            }.onFailure { e ->
                Logger2.logError(e)
            }
        }
    }

    /**
     * Example: an agent "Mozilla/5.0 ..." becomes "Robinhood/<app version> Mozilla/5.0 ..."; each
     * call prepends again, so it runs once in onCreate.
     */
    private fun setUserAgent(): Unit = getWebView().run {
        this.settings.run {
            userAgentString = String.format("%s %s",
                "Robinhood/${DeviceInfoProvider.getAppVersion()}",
                this@run.userAgentString)
        }
    }

    fun setWebViewClient3(webViewClient: WebViewClient) = getWebView().run {
        this.webViewClient = webViewClient
    }

    fun loadUrl3(url: String): Unit = getWebView().run {
        // Within this code the indicator is hidden again by the client's onPageFinished or
        // onReceivedError, or by onLost.
        showLoading()
        this.loadUrl(url)
    }

    fun addJavascriptBridge(activity: WebViewActivity): Unit = getWebView().run {
        // Registered under JS_BRIDGE_NAME, the same name handleUrl removes when navigating to
        // another origin.
        this.addJavascriptInterface(JavascriptInterface(activity), JS_BRIDGE_NAME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerNetworkCallback(shouldMonitorNetwork())
        configureWebView()
        setUserAgent()
    }

    override fun onDestroy() {
        // Unregisters only when shouldMonitorNetwork() still returns true, matching the condition
        // used at registration in onCreate.
        shouldMonitorNetwork().invokeIf {
            stopNetworkMonitoring()
        }
        networkCallback = null
        connectivityManager = null
        super.onDestroy()
    }

    class ActivityWebViewClient(
        private val activity: WebViewBaseActivity
    ) : WebViewClient() {
        companion object {
            private const val URL_PARTS_SPLITTER = '|'
            private const val PLAY_STORE_PREFIX = "https://play.google.com/store/apps"
            private const val TEL_PREFIX = "tel:"
            private const val MAIL_TO_PREFIX = "mailto:"
            private const val APP_PREFIX = "robinhoodth://"
            private const val INTENT_PREFIX = "intent:"
            private const val HTTP_PREFIX = "http"
        }
        /**
         * When true, launches made through the activity finish it, and URLs no prefix matches are
         * treated as '|'-separated alternatives.
         */
        private var finishAfterAction: Boolean = false
        /**
         * Starts true and only ever becomes false, after the first finished page or the first
         * handled connection error.
         */
        private var pageLoading: Boolean = true
        private var pageListener: DismissListener? = null
        /**
         * Empty means no script is injected after a page loads.
         */
        private var jsScript: String = ""

        private fun handleUrl(activity: WebViewBaseActivity, url: String, view: WebView?) {
            runCatching {
                view?.clearCache(true)
                when {
                    url.startsWith(PLAY_STORE_PREFIX) ||
                        url.startsWith("market://") -> {
                        activity.openUrlExternally(url, finishAfterAction)
                    }
                    url.startsWith(TEL_PREFIX) -> {
                        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                    }
                    url.startsWith(MAIL_TO_PREFIX) -> {
                        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                    }
                    url.startsWith(APP_PREFIX) -> {
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).run {
                            this.putExtra("IS_IN_APP_DEEP_LINK", true)

                            activity.startActivity(this)
                        }
                    }
                    url.startsWith(INTENT_PREFIX) -> {
                        activity.openIntentUri(url, finishAfterAction)
                    }
                    // Simply load a new web page (instead of launching another app, browser,
                    // or relaunch this app via some intention chooser)
                    url.startsWith(HTTP_PREFIX) -> {
                        // The JavaScript bridge stays only with pages of the origin it was given to
                        if (Uri.parse(url).run { scheme to authority } !=
                            Uri.parse(view?.url.orEmpty()).run { scheme to authority }) {
                            view?.removeJavascriptInterface(JS_BRIDGE_NAME)
                        }
                        view?.loadUrl(url)
                    }
                    finishAfterAction -> {
                        url.split(URL_PARTS_SPLITTER).let { urlParts ->
                            if (!activity.openUrlExternally(urlParts[0])) {
                                urlParts.getOrNull(1)?.let { u -> activity.openUrlExternally(u) }
                            }
                        }

                        activity.finish()
                    }
                    else -> {
                        activity.openUrlExternally(url)
                    }
                }
            }.onFailure {
                Logger2.logException(it)
            }
        }

        fun setJsScript(jsScript: String) {
            this.jsScript = jsScript
        }

        fun setFinishAfterAction(finishAfterAction: Boolean) {
            this.finishAfterAction = finishAfterAction
        }

        fun setPageListener(listener: DismissListener) {
            this.pageListener = listener
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            activity.hideLoading()

            // Runs after every finished page, including each in-page navigation, as does the
            // listener below.
            if (jsScript != "" && view != null) {
                view.evaluateJavascript(jsScript, null)
            }
            this.pageLoading = false
            this.pageListener?.onDismiss()

            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            view?.clearCache(true)

            super.onPageStarted(view, url, favicon)
        }

        @Suppress("Deprecation")
        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            activity.hideLoading()

            // Only these two connection failures clear the view and show the dialog; other errors
            // just hide the loading indicator.
            error?.description?.takeIf {
                it.contains("ERR_INTERNET_DISCONNECTED")
                    || it.contains("ERR_PROXY_CONNECTION_FAILED")
            }?.also {
                if (this.pageLoading) {
                    this.pageLoading = false
                    activity.getWebView().clear()
                    activity.showNetworkLostDialog(ErrorButton.ButtonAction.NAVIGATE_BACK)
                }
            }

            super.onReceivedError(view, request, error)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean = true.also {
            // Returning true keeps the WebView from loading the URL itself, leaving handleUrl to
            // decide. A null request yields the string "null", which matches no prefix.
            handleUrl(activity, request?.url.toString(), view)
        }

        @Suppress("Deprecation")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = true.also {
            handleUrl(activity, url, view)
        }
    }
}
