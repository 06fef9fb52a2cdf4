/*
 * Base for screens hosting a WebView. onCreate can register a network callback, then enables
 * JavaScript and DOM storage, clears cache and history, and prefixes the user agent with the app
 * version. The inner client routes each link: store, tel, mailto, deep-link and intent URIs start
 * other activities, http stays in the view, and the rest open externally. A lost connection, seen
 * by the callback or as a load error, hides loading and shows the network-lost dialog with a back
 * action. The client works only once passed to setWebViewClient2, and onDestroy unregisters the
 * callback.
 */
package th.co.selrira.common.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.linecorp.lich.component.c_2
import app.components.IntentFactory
import app.logging.Logger2
import th.co.selrira.common.errors.ErrorButton.ButtonAction as ErrorButton
import utils.ifTrueGet
import utils.setInvisible
import java.net.URISyntaxException

abstract class BaseWebActivity: BaseActivity() {
    /**
     * Used only to read the app version for the user-agent prefix.
     */
    private val appFacade: IntentFactory by c_2.a(this, IntentFactory.loader)

    /**
     * Must already be usable when this class's onCreate runs, since setup and the user agent touch
     * it there.
     */
    protected abstract val webView: WebView
    /**
     * Should give the same answer on every call, because onDestroy unregisters the callback only
     * when it returns true.
     */
    protected abstract fun shouldMonitorNetwork(): Boolean

    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Never reset, so the network callback shows the dialog at most once per activity instance.
     */
    private var networkDialogShown = false

    inner class ActivityWebViewClient(private val activity: BaseWebActivity): WebViewClient() {

        /**
         * Branch order matters: an https Play Store link matches the first branch and leaves the
         * WebView before the general http check. Any exception is logged and the link is dropped.
         */
        private fun handleUrl(activity: BaseWebActivity, url: String, view: WebView?) {
            runCatching {
                view?.clearCache(true)
                when {
                    url.startsWith("https://play.google.com/store/apps") || url.startsWith("market://") -> {
                        activity.openInBrowser(url)
                    }

                    url.startsWith("tel:") -> {
                        val intent = Intent(Intent.ACTION_DIAL, url.toUri())
                        activity.startActivity(intent)
                    }

                    url.startsWith("mailto:") -> {
                        val intent = Intent(
                                Intent.ACTION_SENDTO, url.toUri()
                        )
                        activity.startActivity(intent)
                    }

                    url.startsWith("robinhoodth://") -> {
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                            putExtra("IS_IN_APP_DEEP_LINK", true)
                        }
                        activity.startActivity(intent)
                    }

                    url.startsWith("intent:") -> {
                        activity.startIntentUri(url)
                    }

                    // The "http" prefix covers both http and https. Other schemes, such as about:
                    // or unknown custom ones, fall through to openInBrowser.
                    url.startsWith("http") -> {
                        view?.loadUrl(url)
                    }

                    else -> activity.openInBrowser(url)
                }
            }.onFailure(Logger2::error)
        }

        // A lost connection is reported only once, before the first page has finished loading.
        private var errorHandled: Boolean = true

        override fun onPageFinished(
                view: WebView?, url: String?
        ) {
            // Hides the loading indicator shown by loadUrl2.
            activity.hideLoading()
            errorHandled = false
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(
                view: WebView?, url: String?, favicon: Bitmap?
        ) {
            view?.clearCache(true)
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Only the two disconnection descriptions count. With monitoring off the page is still
         * hidden, but no dialog appears. Any other error just hides loading.
         */
        override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            activity.hideLoading()
            error?.description?.let { errorDescription ->
                if (errorDescription.contains("ERR_INTERNET_DISCONNECTED") || errorDescription.contains(
                                "ERR_PROXY_CONNECTION_FAILED"
                        )) {
                    if (errorHandled) {
                        errorHandled = false
                        activity.webView.setInvisible()
                        if (shouldMonitorNetwork()) {
                            activity.showNetworkLostDialog(ErrorButton.NAVIGATE_BACK)
                        }
                    }
                }
            }
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
        ): Boolean {
            // A null request turns into the text "null", which matches no prefix and goes to
            // openInBrowser.
            val url = request?.url.toString()
            handleUrl(activity, url, view)
            // Returning true stops WebView from loading the link itself. In-view http navigation
            // happens only through handleUrl's loadUrl.
            return true
        }

        /**
         * The String overload is routed the same way for platform versions that still call it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            handleUrl(activity, url, view)
            return true
        }
    }

    private fun openInBrowser(url: String) {
        try {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW, Uri.parse(url)
                    )
            )
        } catch (exception: ActivityNotFoundException) {
            // Only a missing handler is caught here. Other failures reach handleUrl's runCatching.
            Logger2.error(exception)
        }
    }

    private fun startIntentUri(uri: String) {
        try {
            // A page's link opens only what a browser may open: no named screen, no selector
            val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // The parsed intent could otherwise name a specific component or selector chosen
                // by the page.
                component = null
                selector = null
            }

            // If nothing matches, the link is silently ignored. A malformed URI is only logged.
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                startActivity(intent)
            }
        } catch (exception: URISyntaxException) {
            Logger2.error(exception)
        }
    }

    /**
     * The default request matches any network, so losing Wi-Fi while mobile data stays up still
     * triggers onLost. A setup failure is logged as a warning and leaves monitoring off.
     */
    private fun monitorNetwork(shouldMonitor: Boolean) {
        shouldMonitor.ifTrueGet {
            runCatching {
                connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                networkCallback = object: ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        (!networkDialogShown).ifTrueGet {
                            networkDialogShown = true
                            hideLoading()
                            // The dialog is posted to the main looper because network callbacks do
                            // not run on the UI thread.
                            Handler(Looper.getMainLooper()).post {
                                showNetworkLostDialog(ErrorButton.NAVIGATE_BACK)
                            }
                        }
                    }
                }

                networkCallback?.let { callback ->
                    connectivityManager?.registerNetworkCallback(
                            NetworkRequest.Builder().build(), callback
                    )
                }
            }.onFailure { e ->
                Logger2.warn(e.message)
            }
        }
    }

    private fun setUserAgent() {
        // The result is "Robinhood/" plus the version, a space, then the WebView's existing
        // string. Running it twice would add the prefix twice.
        webView.settings.userAgentString =
                String.format("%s %s", "Robinhood/${appFacade.getAppVersion()}", webView.settings.userAgentString)
    }

    private fun unregisterNetworkCallback() {
        networkCallback?.let { callback ->
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

    private fun setupWebView() {
        webView.run {
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            settings.domStorageEnabled = true
            clearCache(true)
            clearHistory()
            // Fixing the zoom at 100 keeps page text from following the system font scale.
            settings.textZoom = 100
            setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                handleDownload(url, userAgent, contentDisposition, mimeType, contentLength)
            }
        }
    }

    private fun handleDownload(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimeType: String,
            contentLength: Long
    ) {
        // Only the URL is used, handed to whichever app views it; the other download details are
        // ignored.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = url.toUri()
        startActivity(intent)
    }

    fun setWebViewClient2(webViewClient: WebViewClient) {
        // Without this call the WebView keeps its default client, so link routing and loading and
        // error handling stay off.
        webView.webViewClient = webViewClient
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Monitoring starts before the WebView is set up. The answer read here must match the one
        // onDestroy reads.
        monitorNetwork(shouldMonitorNetwork())
        setupWebView()
        setUserAgent()
    }

    override fun onDestroy() {
        shouldMonitorNetwork().ifTrueGet {
            unregisterNetworkCallback()
        }
        // The fields are cleared even when nothing was registered.
        connectivityManager = null
        networkCallback = null
        super.onDestroy()
    }

    fun loadUrl2(url: String) {
        // The indicator is hidden again only by ActivityWebViewClient, in onPageFinished or
        // onReceivedError.
        showLoading()
        webView.loadUrl(url)
    }

    companion object
}
