package th.co.selrira.view.activity.webview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import ui.ConnectivityChecker
import app.ui.binding.ActivityCustomWebViewBinding
import dialog.WebViewOptionsDialog
import errors.NetworkLostDialog
import app.listener.DismissListener
import app.listener.VisibilityListener
import th.co.selrira.view.activity.WebViewBaseActivity
import th.`in`.robinhood.R
import util.dpToPx
import util.ifTrueGet

class CustomWebViewActivity : WebViewBaseActivity(), VisibilityListener, DismissListener {

  private lateinit var binding: ActivityCustomWebViewBinding
  private lateinit var myWebViewClient: WebViewBaseActivity.ActivityWebViewClient
  private lateinit var handler: Handler

  override val webView: WebView
    get() = binding.webView

  public override fun onCreate(savedInstanceState: Bundle?) {
    binding = ActivityCustomWebViewBinding.inflate(layoutInflater)
    setContentView(binding.rootView)
    super.onCreate(savedInstanceState)
    setupActionBar(binding.toolbar)
    showBackButton()
    bindClickListeners()
    handler = Handler(Looper.getMainLooper())
    myWebViewClient = WebViewBaseActivity.ActivityWebViewClient(this)
    setWebViewClient(myWebViewClient)
    myWebViewClient.setPageListener(this)
    myWebViewClient.setFinishAfterAction(true)
    val extras = intent.extras
    if (extras != null) {
      if (ConnectivityChecker.isNetworkAvailable(this)) {
        val rawUrl = extras.getString("URL_EXTRA", "")
        handleUrl(rawUrl)
      } else {
        handler.post { showLoadFailure(this) }
      }
    }
  }

  override fun onDestroy() {
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  override fun shouldMonitorNetwork() = true

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val itemId = item.itemId
    if (itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return false
  }

  override fun setupActionBar(toolbar: Toolbar) {
    binding.toolbarTitleText.text = intent.extras?.getString("URL_EXTRA", "")
    binding.toolbarCloseButton.setOnClickListener { view -> closePage(this, view) }
    super.setupActionBar(toolbar)
  }

  companion object {
    @JvmStatic
    fun createIntent(context: Context, urls: String?): Intent {
      return Intent(context, CustomWebViewActivity::class.java).apply {
        putExtra("URL_EXTRA", urls)
      }
    }
  }

  private fun dismissSnackbar(snackbar: Snackbar, v: View) {
    snackbar.dismiss()
  }

  override fun onHide() {
    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("simple text", webView.url ?: "")
    clipboard.setPrimaryClip(clip)

    val snackBar = Snackbar
      .make(webView, "", 30000)
      .apply { setAnchorView(binding.bottomBarWebView) }

    val snackBarView = layoutInflater.inflate(R.layout.copy_to_clipboard_snack_bar, null)

    snackBar.view.setBackgroundColor(Color.TRANSPARENT)
    val snackbarLayout = snackBar.view as Snackbar.SnackbarLayout
    snackbarLayout.setPadding(0, 0, 0, 0)

    val closeIv = snackBarView.findViewById<ImageButton>(R.id.ivClose)
    closeIv.setOnClickListener { view -> dismissSnackbar(snackBar, view) }
    snackbarLayout.addView(snackBarView, 0)
    snackBar.show()
  }

  private fun handleUrl(rawUrl: String) {
    when {
      rawUrl.startsWith("https://play.google.com/store/apps") ||
              rawUrl.startsWith("market://") -> {
        openUrlExternally(rawUrl, true)
      }
      rawUrl.startsWith("tel:") -> {
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(rawUrl))
        startActivity(callIntent)
        finish()
      }
      rawUrl.startsWith("mailto:") -> {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(rawUrl))
        startActivity(emailIntent)
        finish()
      }
      rawUrl.startsWith("exampleapp://") -> {
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse(rawUrl))
        appIntent.putExtra("IS_IN_APP_DEEP_LINK", true)
        startActivity(appIntent)
        finish()
      }
      rawUrl.startsWith("intent:") -> openIntentUri(rawUrl, true)
      rawUrl.startsWith("http") -> loadUrl(rawUrl)
      else -> {
        // Targets separated by '|': try the first, fall back to the second
        val targets = rawUrl.split('|')
        if (!launchExternalApp(targets[0])) {
          targets.getOrNull(1)?.let { launchExternalApp(it) }
        }
        finish()
      }
    }
  }

  override fun onShow() {
    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, webView.url ?: "")
      type = "text/plain"
    }
    startActivity(Intent.createChooser(sendIntent, null))
  }

  override fun onReset() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webView.url ?: ""))
    startActivity(intent)
  }

  override fun onDismiss() {
    binding.previousWebPageIcon.isEnabled = webView.canGoBack()
    binding.nextWebPageIcon.isEnabled = webView.canGoForward()
    binding.toolbarTitleText.text = webView.url ?: ""
  }

  // region error response

  private fun showLoadFailure(activity: CustomWebViewActivity) {
    activity.binding.toolbarTitleText.text = getString(R.string.fail_to_load_text)
    activity.showNetworkLostDialog(NetworkLostDialog.ErrorButton.NAVIGATE_BACK)
  }

  // endregion

  // region togglebars in scroll

  private fun bindClickListeners() {
    binding.shareLinkIcon.setOnClickListener { showHelpDialog(this, it) }
    binding.previousWebPageIcon.setOnClickListener { navigateBack(this, it) }
    binding.nextWebPageIcon.setOnClickListener { navigateForward(this, it) }
    binding.reloadIcon.setOnClickListener { reloadPage(this, it) }
    webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
      handleScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
  }

  private fun showHelpDialog(activity: CustomWebViewActivity, view: View) {
    WebViewOptionsDialog.newInstance(activity).show(activity.supportFragmentManager, null)
  }

  private fun navigateBack(activity: CustomWebViewActivity, view: View) {
    if (activity.webView.canGoBack()) {
      activity.webView.goBack()
      activity.onDismiss()
    }
  }

  private fun navigateForward(activity: CustomWebViewActivity, view: View) {
    if (activity.webView.canGoForward()) {
      activity.webView.goForward()
      activity.onDismiss()
    }
  }

  private fun reloadPage(activity: CustomWebViewActivity, view: View) {
    activity.webView.reload()
  }

  private fun handleScrollChange(
    activity: CustomWebViewActivity,
    view: View,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
  ) {
    if (oldScrollY < scrollY) {
      activity.toggleBarsVisibility(false)
    } else if (oldScrollY > scrollY) {
      activity.toggleBarsVisibility(true)
    }
  }

  private fun closePage(activity: CustomWebViewActivity, view: View) {
    activity.finish()
  }

  private fun toggleBarsVisibility(show: Boolean) {
    handler.postDelayed({ applyBarsVisibility(this@CustomWebViewActivity, show) }, 100)
  }

  private fun applyBarsVisibility(activity: CustomWebViewActivity, show: Boolean) {
    activity.binding.bottomBarWebView.visibility = show.ifTrueGet { View.VISIBLE } ?: View.GONE
    activity.binding.toolbar.minimumHeight =
      show.ifTrueGet { 52.dpToPx(activity) } ?: 37.dpToPx(activity)
    activity.binding.toolbarTitleText.textSize = show.ifTrueGet { 16f } ?: 10f
    activity.binding.toolbarCloseButton.visibility = show.ifTrueGet { View.VISIBLE } ?: View.GONE
  }

  // endregion
}
