package deeplink

import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.Parser
import th.co.selrira.view.activity.deeplink.coin.MyCoinWalletTransactionDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.landing.LandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.webview.WebViewDeeplinkActivity
import th.co.selrira.view.activity.deeplink.inboxnotification.InBoxNotificationDeeplinkActivity
import th.co.selrira.view.activity.deeplink.virtualaccount.VirtualAccountDetailDeepLinkActivity
import th.co.selrira.view.activity.deeplink.order.MyOrderDetailMartDeeplinkActivity
import th.co.selrira.view.activity.deeplink.calneria.CalneRiaDeeplinkActivity

/**
 * The loader DeepLinkDispatch's processor writes for RobinDeeplinkModule (not served, so written here): each
 * @DeepLink activity in the build with the URI its annotation declares. A deep-link activity joins this list when it
 * comes into the build.
 */
class DeeplinkRegistry : Parser {

    private val entries = listOf(
        DeepLinkEntry("robinhoodth://landing", DeepLinkEntry.Type.CLASS, LandingDeeplinkActivity::class.java, null),
        DeepLinkEntry("exampleapp://webview", DeepLinkEntry.Type.CLASS, WebViewDeeplinkActivity::class.java, null),
        DeepLinkEntry("exampleapp://coin/wallet/{deeplinkId}", DeepLinkEntry.Type.CLASS, MyCoinWalletTransactionDetailDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://notification", DeepLinkEntry.Type.CLASS, InBoxNotificationDeeplinkActivity::class.java, null),
        DeepLinkEntry("exampleapp://vaorderdescription/id/{deeplinkId}", DeepLinkEntry.Type.CLASS, VirtualAccountDetailDeepLinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://martorderdescription/id/{deeplinkId}", DeepLinkEntry.Type.CLASS, MyOrderDetailMartDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://martorderdescription/id/{deeplinkId}/{tipSuccess}", DeepLinkEntry.Type.CLASS, MyOrderDetailMartDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://calneria", DeepLinkEntry.Type.CLASS, CalneRiaDeeplinkActivity::class.java, null)
    )

    override fun parseUri(uri: String): DeepLinkEntry? = entries.firstOrNull { it.matches(uri) }
}
