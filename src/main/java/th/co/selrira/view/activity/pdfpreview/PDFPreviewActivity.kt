/*
 * Shows a remote PDF in a WebView through a hosted document viewer, then lets the user download it
 * and open the saved copy in another app. onCreate checks connectivity, wipes WebView state, reads
 * the URL and authority extras and loads the viewer. The page title then decides between showing
 * the content and an error dialog. The download button enqueues a DownloadManager request and
 * starts a Timer whose task checks that download until it succeeds or fails. Timers are kept in
 * pollTimers so onDestroy can cancel any still running.
 */
package th.co.selrira.view.activity.pdfpreview

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import app.ui.binding.PdfPreviewBinding
import app.dialog.ConfirmDialog
import app.error2.ErrorButton
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import ui.ConnectivityChecker
import java.io.File
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask

/**
 * Expects the extras written by createIntent; the "providers" value is used as the FileProvider
 * authority, so it must match a provider this app declares.
 */
class PDFPreviewActivity : BaseActivity() {
    private lateinit var binding: PdfPreviewBinding
    /**
     * The direct document address: wrapped in the viewer URL for display, and passed unchanged to
     * DownloadManager for the download.
     */
    private var url = ""
    private var providers = ""
    /**
     * Each Timer runs on its own thread; one is added per download tap, so several can exist at
     * once.
     */
    private val pollTimers = mutableListOf<Timer>()

    companion object {
        @JvmStatic
        fun createIntent(context: Context, url: String?, providers: String): Intent {
            val intent = Intent(context, PDFPreviewActivity::class.java)
            intent.putExtra("URL_EXTRA", url)
            intent.putExtra("providers", providers)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = PdfPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        if (ConnectivityChecker.isConnected(this)) {
            resetWebView()
            // With an empty URL nothing loads, and the progress view set by resetWebView stays on
            // screen with both buttons hidden.
            if (intent.extras?.getString("URL_EXTRA") != "") {
                url = intent.extras?.getString("URL_EXTRA") ?: ""
                providers = intent.extras?.getString("providers") ?: ""
                loadPdfViewer(url)
            }
            setupClickListeners()
        } else {
            // Posting defers the dialog until after onCreate has returned.
            Handler(Looper.getMainLooper())
                .post {
                    showNetworkLostDialog(ErrorButton.ButtonAction.NAVIGATE_BACK)
                }
        }
    }

    override fun onDestroy() {
        // cancel stops future runs of each poll task; a run already executing still finishes.
        pollTimers.forEach { it.cancel() }
        super.onDestroy()
    }

    private fun hideWebContent() {
        binding.pdfPreviewWebView.visibility = View.GONE
        binding.appBarPdfPreview.visibility = View.GONE
    }

    private fun sharePdf(authority: String, path: String) {
        // The file the download manager wrote: it renames the download when "RBH-ABB-TAX.pdf" is
        // already in Downloads, so the name set in downloadPdf can point at an older document.
        val file = File(path)
        // getUriForFile throws IllegalArgumentException when the path is outside every root
        // configured for this authority.
        val attachmentUri = FileProvider.getUriForFile(
            this,
            authority,
            file
        )
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                // The read grant lets the receiving app open the content URI without holding
                // storage permission itself.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(attachmentUri, "*/*")
            }
        startActivity(Intent.createChooser(intent, "Open With").putExtra(Intent.EXTRA_STREAM, intent))
    }

    private fun startDownloadPolling(
        authority: String,
        downloadId: Long,
        manager: DownloadManager
    ) {
        val query =
            DownloadManager.Query().apply {
                setFilterById(downloadId)
            }

        val mgr =
            getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A single query confirms the new id has a row; without one, no polling starts and the
        // user sees nothing further.
        val cursor = mgr.query(query)
        val hasRow = cursor.moveToFirst()
        cursor.close()
        if (hasRow) {
            val timer = Timer()
            pollTimers.add(timer)
            // First run after 60 ms, then fixed-delay repeats 1 ms apart until the task cancels
            // its own timer.
            timer.schedule(
                DownloadPollTask(query, downloadId, this@PDFPreviewActivity, timer, authority, manager),
                60,
                1
            )
        }
    }

    // Polls the download status until it either succeeds or fails.
    private class DownloadPollTask(
        private val query: DownloadManager.Query,
        private val downloadId: Long,
        private val activity: PDFPreviewActivity,
        private val timer: Timer,
        private val authority: String,
        private val manager: DownloadManager
    ) : TimerTask() {
        /**
         * Runs on the Timer's background thread, so any view work has to go through runOnUiThread,
         * as showErrorDialog does.
         */
        override fun run() {
            query.setFilterById(downloadId)
            val mgr =
                activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val cursor = mgr.query(query)
            // If the download entry no longer exists, polling stops without any message.
            if (!cursor.moveToFirst()) {
                cursor.close()
                timer.cancel()
                return
            }
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            // Pending, running and paused statuses match no branch, so the timer stays scheduled
            // for the next check.
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    timer.cancel()
                    val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    // Uri.path drops the scheme, leaving the filesystem path that sharePdf wraps
                    // in a File.
                    activity.sharePdf(authority, Uri.parse(localUri).path.orEmpty())
                }
                DownloadManager.STATUS_FAILED -> {
                    timer.cancel()
                    val removeId =
                        cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                    // Removing the failed entry takes it out of the download list so it does not
                    // linger there.
                    manager.remove(removeId)
                    activity.showErrorDialog()
                }
            }
            cursor.close()
        }
    }

    private fun loadPdfViewer(url: String) {
        val encodedUrl = URLEncoder.encode(url, "utf-8")
        val pdfViewerUrl = "https://docs.google.com/gview?embedded=true&url=$encodedUrl"

        binding.pdfPreviewWebView.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    // An empty title means the viewer has not rendered yet; a rendered document's title ends in ".pdf".
                    if (view?.title.equals("", ignoreCase = false)) {
                        // Each reload fires onPageFinished again, so this check repeats until the
                        // title is non-empty.
                        view?.reload()
                    } else {
                        val title = (view?.title ?: null).toString()
                        // A title of "invoice.pdf" yields ".pdf" and shows the content; "Error
                        // 404" yields " 404" and opens the error dialog. The comparison is
                        // case-sensitive, so ".PDF" also counts as an error.
                        val fileType = title.takeLast(4)
                        if (fileType != ".pdf") {
                            showErrorDialog()
                        } else {
                            showContent()
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // Every navigation, including links inside the viewer, stays in this WebView
                    // instead of being handed to another app.
                    view?.loadUrl(request?.url.toString())
                    return true
                }
            }
        binding.pdfPreviewWebView.loadUrl(pdfViewerUrl)
    }

    private fun setupClickListeners() {
        binding.run {
            backPDFButton.setOnClickListener { finish() }
            downloadPDFButton.setOnClickListener {
                // Passes the original URL, not the viewer wrapper, so DownloadManager fetches the
                // PDF file itself.
                downloadPdf(providers, url)
            }
        }
    }

    /**
     * Hiding the download button here means no download can start before showContent confirms a
     * rendered document.
     */
    override fun showLoading() {
        binding.run {
            backPDFButton.visibility = View.GONE
            downloadPDFButton.visibility = View.GONE
            pdfPreviewWebView.visibility = View.GONE
            pdfProgress.root.visibility = View.VISIBLE
        }
    }

    private fun showContent() {
        binding.run {
            backPDFButton.visibility = View.VISIBLE
            downloadPDFButton.visibility = View.VISIBLE
            pdfPreviewWebView.visibility = View.VISIBLE
            pdfProgress.root.visibility = View.GONE
        }
    }

    private fun showErrorDialog() {
        // runOnUiThread runs at once on the main thread and posts otherwise, so both the WebView
        // callback and the poll task can call this.
        runOnUiThread {
            hideWebContent()
            ConfirmDialog(this)
                .newTransparentDialog()
                .setTitleText(getString(R.string.common_dialog_error_title))
                .setDescription(getString(R.string.common_dialog_error_desc_callback))
                .setSecondaryButton(getString(R.string.common_dialog_ok)) { dialog, _ ->
                    run {
                        dialog.dismiss()
                        // The only button closes the screen as well as the dialog, so an error
                        // always ends the preview.
                        finish()
                    }
                }.show()
        }
    }

    private fun downloadPdf(
        authority: String,
        url: String,
    ) {
        val request =
            DownloadManager
                .Request(Uri.parse(url))
                .apply {
                    setTitle("RBH-ABB-TAX")
                    setDescription("Download the PDF File")
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // Every download targets the same name in public Downloads, so sharePdf takes
                    // its path from COLUMN_LOCAL_URI instead of this name.
                    setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "RBH-ABB-TAX.pdf"
                    )
                }
        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns at once; the id is the only link between this request and the polling
        // that follows.
        val downloadId = manager.enqueue(request)
        startDownloadPolling(authority, downloadId, manager)
    }

    private fun resetWebView() {
        showLoading()
        // Storage, cookies, cache and history are cleared before each load, so the viewer starts
        // without state from earlier sessions.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        binding.run {
            pdfPreviewWebView.apply {
                clearCache(true)
                clearFormData()
                clearHistory()
                clearSslPreferences()
                invalidate()
                settings.javaScriptEnabled = true
                // Overview mode with a wide viewport fits the page width to the screen on first
                // load; the zoom settings let the user enlarge it.
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.setBuiltInZoomControls(true)
                settings.setSupportZoom(true)
            }
        }
    }
}
