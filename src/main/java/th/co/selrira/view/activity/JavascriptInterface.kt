/*
 * Lets page JavaScript close the hosting web view activity through an annotated bridge method.
 */
package th.co.selrira.view.activity

class JavascriptInterface(private val activity: WebViewBaseActivity) {

    @android.webkit.JavascriptInterface
    fun onWebviewClose() {
        activity.finish()
    }
}
