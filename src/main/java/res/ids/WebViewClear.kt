package res.ids

import android.webkit.WebView

/** Clears the page a web view shows (what WebViewBaseActivity calls when the connection drops). */
fun WebView.clear() = loadUrl("about:blank")
