/*
 * Maps incoming deep-link URI strings to the activity that handles them. DeeplinkDispatcher passes
 * one instance to BaseDeepLinkDelegate, which asks parseUri for the entry that matches a URI. The
 * entries are built once per instance, and a lookup walks them in list order. The first matching
 * template therefore decides the target, and a URI that matches none yields null. The templates
 * use two different schemes, and a URI matches only the entries written with its own scheme.
 */
package deeplink

import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.Parser
import th.co.selrira.view.activity.deeplink.coin.MyCoinWalletTransactionDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.landing.LandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.webview.WebViewDeeplinkActivity
import th.co.selrira.view.activity.deeplink.inboxnotification.InBoxNotificationDeeplinkActivity
import th.co.selrira.view.activity.deeplink.virtualaccount.VirtualAccountDetailDeepLinkActivity
import th.co.selrira.view.activity.deeplink.order.MyOrderDetailMartDeeplinkActivity
import th.co.selrira.view.activity.deeplink.myorder.MyOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.ordertracking.OrderTrackingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.calneria.InAppCallDeeplinkActivity
import th.co.selrira.view.activity.deeplink.ereceipt.TipReceiptDeepLinkActivity
import th.co.selrira.view.activity.deeplink.rating.MerchantRatingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.BookingConfirmDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.BookingDetailFlutterDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.EReceiptFlutterDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.ExpressLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.ExpressOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.HotelLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.LandingNotificationFlutterDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.NotificationSendbirdDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.OtaLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.PaymentPaywiseExpressDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.PaymentPaywiseRideHailingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.RideHailingLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.RideHailingOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.landingmerchant.LandingMerchantDeeplinkActivity
import th.co.selrira.view.activity.deeplink.paywise.PaywiseDeeplinkActivity
import th.co.selrira.view.activity.deeplink.paywise.PaywiseMartDeeplinkActivity
import th.co.selrira.view.activity.deeplink.foodlanding.FoodLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.martshoplanding.MartShopLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.merchantlist.MerchantListDeepLinkActivity
import th.co.selrira.view.activity.deeplink.telvotra.MartLandingDeeplinkActivity

/**
 * The loader DeepLinkDispatch's processor writes for RobinDeeplinkModule (not served, so written here): each
 * @DeepLink activity in the build with the URI its annotation declares. A deep-link activity joins this list when it
 * comes into the build.
 */
class DeeplinkRegistry : Parser {

    /**
     * Each entry pairs a URI template with an activity class. Type.CLASS marks the target as an
     * activity to start rather than a method, so the method name is null. Brace segments such as
     * {deeplinkId} are placeholders, and their names become the keys under which the matched
     * values reach the activity. An activity can appear twice when a path takes an extra trailing
     * segment: orderdescription/id/{deeplinkId} and orderdescription/id/{deeplinkId}/{tipSuccess}
     * both open MyOrderDetailDeeplinkActivity, and the longer one adds a tipSuccess value.
     */
    private val entries = listOf(
        DeepLinkEntry("robinhoodth://landing", DeepLinkEntry.Type.CLASS, LandingDeeplinkActivity::class.java, null),
        DeepLinkEntry("exampleapp://webview", DeepLinkEntry.Type.CLASS, WebViewDeeplinkActivity::class.java, null),
        DeepLinkEntry("exampleapp://coin/wallet/{deeplinkId}", DeepLinkEntry.Type.CLASS, MyCoinWalletTransactionDetailDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://notification", DeepLinkEntry.Type.CLASS, InBoxNotificationDeeplinkActivity::class.java, null),
        DeepLinkEntry("exampleapp://vaorderdescription/id/{deeplinkId}", DeepLinkEntry.Type.CLASS, VirtualAccountDetailDeepLinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://martorderdescription/id/{deeplinkId}", DeepLinkEntry.Type.CLASS, MyOrderDetailMartDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://martorderdescription/id/{deeplinkId}/{tipSuccess}", DeepLinkEntry.Type.CLASS, MyOrderDetailMartDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://calneria", DeepLinkEntry.Type.CLASS, InAppCallDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://tipdescription/id/{deeplinkId}", DeepLinkEntry.Type.CLASS, TipReceiptDeepLinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://merchantrating/id/{deeplinkId}/{serviceType}/{shopId}/{status}", DeepLinkEntry.Type.CLASS, MerchantRatingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://payment/paywise/ota/{id}", DeepLinkEntry.Type.CLASS, BookingConfirmDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://ota/ordertracking", DeepLinkEntry.Type.CLASS, BookingDetailFlutterDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://ota/ereceipt", DeepLinkEntry.Type.CLASS, EReceiptFlutterDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://expresslanding", DeepLinkEntry.Type.CLASS, ExpressLandingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://express/orderdetail", DeepLinkEntry.Type.CLASS, ExpressOrderDetailDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://hotellanding", DeepLinkEntry.Type.CLASS, HotelLandingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://ota/landingNotification/{id}", DeepLinkEntry.Type.CLASS, LandingNotificationFlutterDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://notification/sendbird", DeepLinkEntry.Type.CLASS, NotificationSendbirdDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://otalanding", DeepLinkEntry.Type.CLASS, OtaLandingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://payment/paywise/express/{deeplinkId}", DeepLinkEntry.Type.CLASS, PaymentPaywiseExpressDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://payment/paywise/ridehailing/{deeplinkId}", DeepLinkEntry.Type.CLASS, PaymentPaywiseRideHailingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://ridehailinglanding", DeepLinkEntry.Type.CLASS, RideHailingLandingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://ridehailing/orderdetail", DeepLinkEntry.Type.CLASS, RideHailingOrderDetailDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://merchantlanding/id/{deeplinkId}", DeepLinkEntry.Type.CLASS, LandingMerchantDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://payment/paywise/{deeplinkId}", DeepLinkEntry.Type.CLASS, PaywiseDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://payment/paywise/mart/{deeplinkId}", DeepLinkEntry.Type.CLASS, PaywiseMartDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://foodlanding", DeepLinkEntry.Type.CLASS, FoodLandingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://orderdescription/id/{deeplinkId}", DeepLinkEntry.Type.CLASS, MyOrderDetailDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://orderdescription/id/{deeplinkId}/{tipSuccess}", DeepLinkEntry.Type.CLASS, MyOrderDetailDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://ordertracking/id/{deeplinkId}", DeepLinkEntry.Type.CLASS, OrderTrackingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://martmerchantlanding/id/{deeplinkId}", DeepLinkEntry.Type.CLASS, MartShopLandingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://telvotra", DeepLinkEntry.Type.CLASS, MartLandingDeeplinkActivity::class.java, null),
        DeepLinkEntry("robinhoodth://merchantlist/{deeplinkId}", DeepLinkEntry.Type.CLASS, MerchantListDeepLinkActivity::class.java, null)
    )

    /**
     * firstOrNull stops at the first entry whose matches returns true, so where templates overlap
     * the earlier one wins and a new entry's place in the list matters. For example, a URI ending
     * orderdescription/id/123 fits the first orderdescription template and yields the
     * MyOrderDetailDeeplinkActivity entry, with 123 in its deeplinkId placeholder. When nothing
     * matches, the delegate receives null and no activity is chosen. Each call scans the list from
     * the top, so its cost grows with the list.
     */
    override fun parseUri(uri: String): DeepLinkEntry? = entries.firstOrNull { it.matches(uri) }
}
