/*
 * Shows help content in the web view supplied to WebViewBaseActivity, under a toolbar with a back
 * button and a white status bar. Once the presenter is attached, showShareText is requested, and
 * the URL that arrives through showMessage is loaded into the web view. The presenter is detached
 * again in onDestroy.
 */
package th.co.selrira.view.activity.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarWithTitleBinding
import app.notify.MessageCallback
import app.ui.binding.ActivityHelpBinding
import app.ui.model.ToolbarType
import javax.inject.Inject
import share.text.ShareTextPresenter
import th.co.selrira.view.activity.WebViewBaseActivity
import th.`in`.robinhood.R

class HelpActivity : WebViewBaseActivity(), MessageCallback {

  @Inject
  lateinit var presenter: ShareTextPresenter

  private lateinit var binding: ActivityHelpBinding
  private lateinit var toolBarBinding : ToolbarWithTitleBinding

  override fun showMessage(faqUrl: String) {
    loadUrl3(faqUrl)
  }

  override fun getWebView(): WebView {
    return binding.webview
  }

  override fun shouldMonitorNetwork(): Boolean {
    return false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The binding and content view are set before super.onCreate, so getWebView already returns
    // the web view if the base class asks for it during its own onCreate.
    binding = ActivityHelpBinding.inflate(layoutInflater)
    toolBarBinding = ToolbarWithTitleBinding.bind(binding.root)
    setContentView(binding.root)
    super.onCreate(savedInstanceState)
    setupActionBar(toolBarBinding.toolbar)
    showBackButton()

    // The client is installed before the presenter can deliver a URL, so the first load already
    // goes through it.
    setWebViewClient3(WebViewBaseActivity.ActivityWebViewClient(this))
    presenter.attachView(this)
    presenter.showShareText()
  }

  override fun onDestroy() {
    presenter.detachView()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // The toolbar's home button acts as back, and the event counts as handled; other items
        // return false without reaching super.
        onBackPressed()
        true
      }

      else -> {
        false
      }
    }
  }

  override fun setupActionBar(toolbar: Toolbar?) {
    setToolbarType(ToolbarType.TOOLBAR_WITH_BACK_BUTTON)
    super.setupActionBar(toolbar)
    setStatusBarColor(R.color.white)
  }

  companion object {
    @JvmStatic
    fun createIntent(context: Context): Intent {
      return Intent(context, HelpActivity::class.java)
    }
  }

}
