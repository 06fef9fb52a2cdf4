/*
 * Screen callbacks that open a link externally, as a web page, or in-app.
 */
package app.inquiry

import app.ui.LoadingAndErrorView

interface DeeplinkView : LoadingAndErrorView {
    fun openExternalUrl(url: String)
    fun openWebUrl(deeplink: String)
    fun openDeeplink(deeplink: String)
}
