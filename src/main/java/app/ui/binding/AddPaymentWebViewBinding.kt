package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import th.`in`.robinhood.R

/**
 * The add-payment page's binding (layout activity_add_payment_web_view; absent from the tree, written
 * from AddPaymentWebViewActivity's calls): the page's web view under the back-button toolbar.
 */
class AddPaymentWebViewBinding private constructor(val root: View) {
    val webview: WebView = root.findViewById(R.id.webview)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            AddPaymentWebViewBinding(inflater.inflate(R.layout.activity_add_payment_web_view, null, false))
    }
}
