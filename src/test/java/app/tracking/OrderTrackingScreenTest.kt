/*
 * Follows order ORD-1001 under Robolectric through the finding-driver screen, the tracking screen,
 * My orders and the basket checkout, while a BackendStandIn serves the data and moves the order
 * on. Each orders.advance moves an order one status on: a driver accepts, then picks up, then
 * delivers. Each test opens a screen and then polls with await until the expected status text,
 * started activity, dialog or backend change appears. Robolectric records started activities
 * without launching them, so tests take the next started intent from the activity's shadow and
 * build the following screen from it themselves.
 */
package app.tracking

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.consent.model2.ScreenDestination
import app.firestore.FirestoreRepository
import app.firestore.callback.FirestoreQueryListener
import app.home2.OrderTrackingFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import app.basket.controller.BasketOrderingViewModel
import app.basket.di3.ServiceModule
import app.basket.dto.BasketItemRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.basket3.BasketConfirmDisplay
import app.call.controller.GenerateSessionTokenViewModel
import app.session2.GenerateSessionTokenRequest
import session.di.SessionTokenModule
import testsupport.FeatureGraph
import th.co.selrira.features.order.activity.OrderActivity
import th.co.selrira.view.activity.basket.BasketActivity
import th.`in`.robinhood.order.R as OrderR
import app.payment4.ActivityIntentProvider
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.`in`.robinhood.R
import th.co.selrira.view.activity.findingdriver.FindingDriverActivity
import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity
import java.time.Duration

/**
 * Order tracking: the finding-driver screen (FindingDriverActivity with OrderTrackingFragment), opened the way
 * My orders opens an order still finding a driver (the router's createPaymentIntent; one a driver has taken opens
 * OrderTrackingActivity), follows data.json's ORD-1001 as the backend
 * moves it on, through the Firestore stand-in's live document.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderTrackingScreenTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /**
     * Opens the finding-driver screen the way a My orders tap does: the router is initialised with
     * the application, builds the intent with createReportIntent using MY_ORDER as destination and
     * FOOD as service, and setup() takes the activity through create, start and resume.
     */
    private fun open(orderId: String): FindingDriverActivity {
        val router = ActivityIntentProvider().apply { init(RuntimeEnvironment.getApplication()) }
        val intent = router.createReportIntent(orderId, ScreenDestination.MY_ORDER.name, "FOOD")
        return Robolectric.buildActivity(FindingDriverActivity::class.java, intent).setup().get()
    }

    /**
     * Reads tvFindDriver's text, or an empty string when that view is absent, so await can poll a
     * screen that has not inflated it yet without throwing.
     */
    private fun status(activity: FragmentActivity) = activity.findViewById<TextView>(R.id.tvFindDriver)?.text?.toString().orEmpty()

    @Test
    fun theScreenFollowsTheOrderFromFindingADriverToOnTheWay() {
        val activity = open("ORD-1001")
        // ORD-1001 starts out finding a driver; the wait covers the time until the first live
        // document reaches the label.
        await { status(activity) == "Finding a driver" }
        assertEquals("Finding a driver", status(activity))
        // One advance moves the order one status on; the finding screen reacts by starting
        // OrderTrackingActivity and finishing itself, which the next lines check.
        backend.orders.advance("ORD-1001") // a driver accepts
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity call after
        // it still returns that intent.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderTrackingActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        // The started activity is not launched by Robolectric, so the tracking screen is built
        // from the captured intent and goes on following the same order.
        val tracking = Robolectric.buildActivity(OrderTrackingActivity::class.java, next).setup().get()
        // The second advance takes the order from driver found to on the way, which the tracking
        // screen shows without being reopened.
        backend.orders.advance("ORD-1001") // picked up
        await { status(tracking) == "On the way" }
        assertEquals("On the way", status(tracking))
        assertTrue(!tracking.isFinishing)
    }

    @Test
    fun cancellingWhileADriverIsFoundCancelsTheOrderWithItsReason() {
        val activity = open("ORD-1001")
        await { status(activity) == "Finding a driver" }
        // Tapping cancel shows a confirmation sheet inside the OrderTrackingFragment, which
        // sheet() finds by its tag.
        activity.findViewById<TextView>(R.id.tvCancel).performClick()
        await { sheet(activity)?.view != null }
        // The sheet's button must carry the confirm label before it is clicked to send the
        // cancellation.
        assertEquals(activity.getString(R.string.order_tracking_dialog_confirm), sheet(activity)!!.requireView().findViewById<TextView>(R.id.button).text.toString())
        sheet(activity)!!.requireView().findViewById<TextView>(R.id.button).performClick()
        await { backend.orders.order("ORD-1001")!!.get("status").asString == "CANCEL" }
        assertEquals("Cancelled by customer", backend.orders.order("ORD-1001")!!.get("cancelReason").asString)
        await { activity.isFinishing }
        assertTrue(activity.isFinishing) // the cancelled order's document takes the screen back to the home
    }

    @Test
    fun aDeliveredOrderCanNoLongerBeCancelled() {
        // Three advances before the screen opens take ORD-1001 through driver found and on the way
        // to delivered, so the finding screen hands straight on to OrderTrackingActivity.
        repeat(3) { backend.orders.advance("ORD-1001") }
        val activity = open("ORD-1001")
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderTrackingActivity::class.java.name, next.component!!.className)
        val tracking = Robolectric.buildActivity(OrderTrackingActivity::class.java, next).setup().get()
        await { status(tracking) == "Delivered" }
        assertEquals(View.INVISIBLE, tracking.findViewById<TextView>(R.id.tvCancel).visibility) // no cancel link
    }

    @Test
    fun aCallSessionTokenThatArrivesAfterTheScreenClosesReachesNoOne() {
        // The view model comes from a FeatureGraph built on the app's common component plus
        // SessionTokenModule.
        val calls: GenerateSessionTokenViewModel = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()), modules = listOf(SessionTokenModule())).get()
        var answered = false
        // Both the success and the error callback set answered, so the assertion catches any reply
        // at all.
        calls.requestSessionToken("push-token", GenerateSessionTokenRequest(isConsumer = true, isIOS = false), { answered = true }, { answered = true })
        calls.dispose() // the tracking screen closes (its presenter's detachView) while the token is on its way
        // A hundred rounds of idling with 20 ms sleeps give the token request about two seconds to
        // come back before the check.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(answered)
    }

    @Test
    fun anOrderAskedForAgainIsNoLongerFollowedOnceTheScreenStopsListening() {
        var answers = 0
        // The listener counts only raw-data deliveries; the missing-document and error callbacks
        // do nothing.
        val documents = FirestoreRepository(object : FirestoreQueryListener {
            override fun processFirestoreDocumentRawData(rawData: List<Map<String, Any>>) { answers++ }
            override fun processFirestoreDocumentNotExists() {}
            override fun processFirestoreQueryException(exception: Exception) {}
        })
        // The same order is asked for twice, and one stopListening call must then silence every
        // delivery, whichever call set it up.
        repeat(2) { documents.fetchDocumentsByIds("user-0001", "order-status-updates", listOf("ORD-1001")) }
        await { answers > 0 }
        documents.stopListening()
        // The count at the moment listening stops; the document change below must leave answers at
        // this value.
        val seen = answers
        backend.orders.advance("ORD-1001") // a driver accepts: the order's document changes
        // Twenty rounds of 250 ms looper time plus 20 ms sleeps give any late snapshot the chance
        // to arrive.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); Thread.sleep(20) }
        assertEquals(seen, answers)
    }

    @Test
    fun myOrdersOpensAnOrderStillFindingADriverWithItsShop() {
        // My orders is opened for the FOOD service, built straight from its own createIntent.
        val myOrders = Robolectric.buildActivity(OrderActivity::class.java, OrderActivity.createIntent(RuntimeEnvironment.getApplication(), false, "FOOD")).setup().get()
        await { shownShops(myOrders).isNotEmpty() }
        // Row 0 of the laid-out list is ORD-1001; its click must open the finding screen with the
        // order's shop.
        myOrders.findViewById<RecyclerView>(OrderR.id.rvMyOrder).getChildAt(0).performClick() // ORD-1001, finding a driver
        await { shadowOf(myOrders).peekNextStartedActivity() != null }
        val next = shadowOf(myOrders).nextStartedActivity
        assertEquals(FindingDriverActivity::class.java.name, next.component!!.className)
        assertEquals(101L, next.getParcelableExtra<BasketConfirmDisplay>("BASKET_CONFIRM_DISPLAY_EXTRA")!!.shopId) // Noodle House
    }

    @Test
    fun aPlacedOrderAppearsInMyOrdersAndItsTrackingFindsADriver() {
        // the food basket the menu-options screen leaves (as BasketScreenTest), then "Place order" on the basket screen
        val app = RuntimeEnvironment.getApplication()
        // The basket view model from ServiceModule places a basket for shop 101 with two of menu
        // 1001; the callback's basketId is kept for the cached basket below.
        val basket: BasketOrderingViewModel = FeatureGraph(FeatureGraph.commonComponent(app), modules = listOf(ServiceModule())).get()
        var basketId: String? = null
        basket.orderBasket(BasketOrderingRequest("101", "Noodle House", "13.7563", "100.5018", "FOOD", null,
            listOf(BasketItemRequest(1001, null, 2))), { basketId = it.basketId }, { throw it })
        await { basketId != null }
        // The cached basket mirrors the request: same shop and coordinates, and menu 1001 at 60.0
        // with a quantity of two.
        val order = BasketOrder(basketId = basketId!!, merchantId = 11, shopId = 101, shopName = "Noodle House",
            merchantLat = 13.7563, merchantLng = 100.5018).apply {
            listOrderMenuDisplay.add(OrderMenuDisplay(menuId = 1001, name = "Boat noodles", price = 60.0, quantity = 2))
        }
        var saved = false
        basket.saveBasketFoodCache(BasketMapper2(app.resources).toEntityOrder(order), { saved = true }, { throw it })
        await { saved }
        val basketScreen = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        // A summary text containing Total shows that the basket screen has read the cached basket
        // before checkout is tapped.
        await { basketScreen.findViewById<TextView>(R.id.basketReviewSummary)?.text?.contains("Total") == true }
        basketScreen.findViewById<TextView>(R.id.basketReviewCheckout).performClick()
        await { backend.martBasket.orders.isNotEmpty() }
        val orderId = backend.martBasket.orders.single().get("orderId").asString

        // Before My orders loads, ORD-1001 moves to driver found, so its row opens
        // OrderTrackingActivity instead of the finding screen.
        backend.orders.advance("ORD-1001") // a driver accepts ORD-1001
        val myOrders = Robolectric.buildActivity(OrderActivity::class.java, OrderActivity.createIntent(app, false, "FOOD")).setup().get()
        await { shownShops(myOrders).size == 2 }
        assertEquals(listOf("Noodle House", "Noodle House"), shownShops(myOrders)) // the order just placed and ORD-1001
        // Row 1 is ORD-1001 and row 0 is the order just placed.
        myOrders.findViewById<RecyclerView>(OrderR.id.rvMyOrder).getChildAt(1).performClick() // ORD-1001: its tracking
        await { shadowOf(myOrders).peekNextStartedActivity() != null }
        val next = shadowOf(myOrders).nextStartedActivity
        assertEquals(OrderTrackingActivity::class.java.name, next.component!!.className)
        val driverFound = Robolectric.buildActivity(OrderTrackingActivity::class.java, next).setup().get()
        await { status(driverFound) == "Driver found" }
        assertEquals("Driver found", status(driverFound))
        // The new order has had no advance, so opening it the My orders way lands on the finding
        // screen.
        val tracking = open(orderId)
        await { status(tracking) == "Finding a driver" }
        assertEquals("Finding a driver", status(tracking))
    }

    /**
     * Returns the merchant names of the list's current rows, or an empty list before the list is
     * inflated. Measuring with zero specs and laying out at 1080 by 1920 makes the RecyclerView
     * create its rows even when no layout pass has run yet.
     */
    private fun shownShops(activity: OrderActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(OrderR.id.rvMyOrder) ?: return emptyList()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(OrderR.id.tvMerchantName)?.text?.toString() }
    }

    /**
     * Looks up the cancel confirmation sheet by its tag in the child fragment manager of each
     * OrderTrackingFragment, giving null while none is shown.
     */
    private fun sheet(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<OrderTrackingFragment>()
        .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG") as DialogFragment? }

    /**
     * Polls done, moving the main looper's clock on 250 ms and sleeping 20 ms between checks so
     * other threads can post results, for at most ten seconds; on timeout it returns quietly and
     * leaves the next assertion to fail.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
    }
}
