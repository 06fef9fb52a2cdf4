/*
 * Hosts a web page whose URL, optional injected script and toolbar visibility arrive as intent
 * extras built by createIntent. onCreate inflates the layout, lets the base activity initialise
 * and sets the toolbar type. When online it loads the page through an ActivityWebViewClient; when
 * offline it shows a network-lost dialog that navigates back.
 */
package th.co.selrira.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.error2.ErrorButton
import app.ui.binding.ToolbarWithBackButtonBinding
import app.ui.binding.WebViewBinding
import app.ui.model.ToolbarType
import ui.ConnectivityChecker

class WebViewActivity : WebViewBaseActivity() {
    private lateinit var binding: WebViewBinding
    private lateinit var toolbarBinding : ToolbarWithBackButtonBinding
    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bindings and content view are set before super.onCreate, so getWebView already has a
        // view to return if the base class calls it there.
        binding = WebViewBinding.inflate(layoutInflater)
        toolbarBinding = ToolbarWithBackButtonBinding.bind(binding.rootView)
        setContentView(binding.rootView)
        super.onCreate(savedInstanceState)
        setupActionBar(toolbarBinding.toolbar)
        showBackButton()
        val activityWebViewClient = WebViewBaseActivity.ActivityWebViewClient(this)
        intent.extras?.let {
            if (ConnectivityChecker.isConnected(this)) {
                // getString returns the "" default when the key is absent or holds null. So
                // createIntent(context, url) without a script yields an empty script, and no
                // JavaScript bridge is added.
                activityWebViewClient.setJsScript(it.getString(JS_SCRIPT_SOURCE, ""))
                setWebViewClient3(activityWebViewClient)
                if (it.getString(JS_SCRIPT_SOURCE, "").isNotEmpty()) addJavascriptBridge(this)
                loadUrl3(it.getString(URL_EXTRA, ""))
            } else Handler(Looper.getMainLooper()).post {
                showNetworkLostDialog(ErrorButton.ButtonAction.NAVIGATE_BACK)
            }
        }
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

    override fun shouldMonitorNetwork(): Boolean {
        return true
    }


    override fun setupActionBar(toolbar: Toolbar?) {
        // The toolbar type is chosen before super.setupActionBar, so it is already set when the
        // base setup runs.
        if (intent.extras?.getBoolean(IS_HIDE_ACTION_BAR, false) == true) {
            setToolbarType(ToolbarType.TOOLBAR_HIDE)
        } else {
            setToolbarType(ToolbarType.TOOLBAR_WITH_BACK_BUTTON)
        }
        super.setupActionBar(toolbar)

    }

    companion object {
        private const val URL_EXTRA = "URL_EXTRA"
        private const val JS_SCRIPT_SOURCE = "JS_SCRIPT_SOURCE"
        private const val IS_HIDE_ACTION_BAR = "IS_HIDE_ACTION_BAR"

        @JvmStatic
        fun createIntent(context: Context,
                  url: String?,
                  jsScriptSource: String? = null,
                  isHideActionBar: Boolean = false): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL_EXTRA, url)
            intent.putExtra(JS_SCRIPT_SOURCE, jsScriptSource)
            intent.putExtra(IS_HIDE_ACTION_BAR, isHideActionBar)
            return intent
        }
    }
}
