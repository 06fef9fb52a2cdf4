/*
 * Opens the address given in the "URL_EXTRA" extra, choosing by prefix: store links, dial, mail,
 * app deep links and intent URIs go to other apps, http addresses load in this WebView, and
 * anything else is tried as up to two '|'-separated external targets. A bottom bar gives back,
 * forward, reload and an options dialog. The dialog's callbacks copy the current URL and show a
 * snackbar (onHide), share it (onShow), open it in another app (onReset), or resync the navigation
 * buttons and title (onDismiss). Scrolling down hides the bars and scrolling up restores them,
 * using delayed tasks on a main-thread handler that onDestroy clears.
 */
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
import app.error2.ErrorButton
import app.listener.DismissListener
import app.listener.VisibilityListener
import th.co.selrira.view.activity.WebViewBaseActivity
import th.`in`.robinhood.R
import util.dpToPx
import util.ifTrueGet

class CustomWebViewActivity : WebViewBaseActivity(), VisibilityListener, DismissListener {

  private lateinit var binding: ActivityCustomWebViewBinding
  private lateinit var myWebViewClient: WebViewBaseActivity.ActivityWebViewClient
  /**
   * Main-looper handler for the deferred failure dialog and the bar toggles; onDestroy removes
   * every pending task.
   */
  private lateinit var handler: Handler

  override fun getWebView(): WebView = binding.webview

  public override fun onCreate(savedInstanceState: Bundle?) {
    // getWebView() reads binding, so binding is assigned and set as content before any other setup
    // runs.
    binding = ActivityCustomWebViewBinding.inflate(layoutInflater)
    setContentView(binding.root)
    super.onCreate(savedInstanceState)
    setupActionBar(binding.toolbarWithCloseButton)
    showBackButton()
    bindClickListeners()
    // Created before any task is posted, which happens only later in onCreate or on scroll.
    handler = Handler(Looper.getMainLooper())
    myWebViewClient = WebViewBaseActivity.ActivityWebViewClient(this)
    setWebViewClient3(myWebViewClient)
    myWebViewClient.setPageListener(this)
    myWebViewClient.setFinishAfterAction(true)
    val extras = intent.extras
    if (extras != null) {
      // A missing extra or a null value yields "", which matches no prefix and falls through to
      // the else branch of handleUrl.
      if (ConnectivityChecker.isNetworkAvailable(this)) {
        val rawUrl = extras.getString("URL_EXTRA", "")
        handleUrl(rawUrl)
      } else {
        // When offline, the failure is posted rather than run inline, so it runs on a later
        // main-loop turn after onCreate returns.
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

  override fun setupActionBar(toolbar: Toolbar?) {
    // Starts with the raw requested URL; onDismiss later replaces it with the WebView's current
    // URL.
    binding.tvToolbarTitle.text = intent.extras?.getString("URL_EXTRA", "")
    binding.ivToolbarClose.setOnClickListener { view -> closePage(this, view) }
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
    val clip = ClipData.newPlainText("simple text", getWebView().url ?: "")
    clipboard.setPrimaryClip(clip)

    // The snackbar lasts 30000 ms and is anchored to the bottom bar, so it appears above the bar.
    val snackBar = Snackbar
      .make(getWebView(), "", 30000)
      .apply { setAnchorView(binding.bottomBarWebView) }

    val snackBarView = layoutInflater.inflate(R.layout.copy_to_clipboard_snack_bar, null)

    // The default background is made transparent and the padding cleared, so only the inflated
    // custom layout, added at index 0, is visible.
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
        // Each hand-off to another app closes this activity right afterwards.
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
      // The "http" prefix matches both http and https addresses.
      rawUrl.startsWith("http") -> loadUrl3(rawUrl)
      else -> {
        // Targets separated by '|': try the first, fall back to the second
        val targets = rawUrl.split('|')
        // For "a|b", b is tried only when opening a fails; any third segment is ignored, and the
        // activity finishes in every case.
        if (!openUrlExternally(targets[0])) {
          targets.getOrNull(1)?.let { openUrlExternally(it) }
        }
        finish()
      }
    }
  }

  override fun onShow() {
    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, getWebView().url ?: "")
      type = "text/plain"
    }
    startActivity(Intent.createChooser(sendIntent, null))
  }

  override fun onReset() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getWebView().url ?: ""))
    startActivity(intent)
  }

  override fun onDismiss() {
    // Also called right after back and forward navigation to refresh the button states and the
    // title.
    binding.ivPreviousWebPage.isEnabled = getWebView().canGoBack()
    binding.ivNextWebPage.isEnabled = getWebView().canGoForward()
    binding.tvToolbarTitle.text = getWebView().url ?: ""
  }

  // region error response

  private fun showLoadFailure(activity: CustomWebViewActivity) {
    activity.binding.tvToolbarTitle.text = getString(R.string.fail_to_load_text)
    activity.showNetworkLostDialog(ErrorButton.ButtonAction.NAVIGATE_BACK)
  }

  // endregion

  // region togglebars in scroll

  private fun bindClickListeners() {
    binding.ivShareLink.setOnClickListener { showHelpDialog(this, it) }
    binding.ivPreviousWebPage.setOnClickListener { navigateBack(this, it) }
    binding.ivNextWebPage.setOnClickListener { navigateForward(this, it) }
    binding.ivReload.setOnClickListener { reloadPage(this, it) }
    getWebView().setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
      handleScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
  }

  private fun showHelpDialog(activity: CustomWebViewActivity, view: View) {
    WebViewOptionsDialog.newInstance(activity).show(activity.supportFragmentManager, null)
  }

  private fun navigateBack(activity: CustomWebViewActivity, view: View) {
    if (activity.getWebView().canGoBack()) {
      activity.getWebView().goBack()
      activity.onDismiss()
    }
  }

  private fun navigateForward(activity: CustomWebViewActivity, view: View) {
    if (activity.getWebView().canGoForward()) {
      activity.getWebView().goForward()
      activity.onDismiss()
    }
  }

  private fun reloadPage(activity: CustomWebViewActivity, view: View) {
    activity.getWebView().reload()
  }

  private fun handleScrollChange(
    activity: CustomWebViewActivity,
    view: View,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
  ) {
    // Content moving up (scrollY increasing) hides the bars and moving down shows them; equal
    // values, such as a purely horizontal scroll, change nothing.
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
    // Each scroll event posts its own task 100 ms later, so the most recent direction wins.
    handler.postDelayed({ applyBarsVisibility(this@CustomWebViewActivity, show) }, 100)
  }

  private fun applyBarsVisibility(activity: CustomWebViewActivity, show: Boolean) {
    // Shown: bottom bar and close button visible, toolbar minimum height 52dp, title 16sp; hidden:
    // both GONE, 37dp and 10sp.
    activity.binding.bottomBarWebView.visibility = show.ifTrueGet { View.VISIBLE } ?: View.GONE
    activity.binding.toolbarWithCloseButton.minimumHeight =
      show.ifTrueGet { 52.dpToPx(activity) } ?: 37.dpToPx(activity)
    activity.binding.tvToolbarTitle.textSize = show.ifTrueGet { 16f } ?: 10f
    activity.binding.ivToolbarClose.visibility = show.ifTrueGet { View.VISIBLE } ?: View.GONE
  }

  // endregion
}
