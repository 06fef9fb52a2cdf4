/*
 * Robolectric UI tests for the food basket screen. start sends a two-item basket to BackendStandIn
 * through BasketOrderingViewModel. It then saves the matching BasketOrder into the food basket
 * cache, the state that open launches BasketActivity on. Each test taps views on the screen and
 * checks both the rendered text and what the backend received. await idles the main looper so that
 * network results reach the screen.
 */
package app.basket

import android.os.Looper
import android.widget.TextView
import app.basket.controller.BasketOrderingViewModel
import app.basket.di3.ServiceModule
import app.basket.dto.BasketItemRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FeatureGraph
import th.`in`.robinhood.R
import th.co.selrira.view.activity.basket.BasketActivity
import th.co.selrira.view.activity.orderconfirm.OrderConfirmActivity

/** The food basket screen (BasketActivity with BasketReviewFragment) on a basket of two boat noodles at 60. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BasketScreenTest {

    private lateinit var backend: BackendStandIn
    private lateinit var basket: BasketOrderingViewModel
    private var basketId: String? = null

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // What the menu-options screen leaves: the basket sent to the backend and kept in the food basket cache.
        basket =
            FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()), modules = listOf(ServiceModule())).get()
        // The backend basket is created first so that its id can be stored in the cached order.
        // The cache write waits for that id.
        basket.orderBasket(BasketOrderingRequest("101", "Noodle House", "13.7563", "100.5018", "FOOD", null,
            listOf(BasketItemRequest(1001, null, 2))), { basketId = it.basketId }, { throw it })
        await { basketId != null }
        val order = BasketOrder(basketId = basketId!!, merchantId = 11, shopId = 101, shopName = "Noodle House",
            merchantLat = 13.7563, merchantLng = 100.5018).apply {
            // Two at 60 gives food of 120, and with delivery of 20 the screen's total is 140,
            // which open waits for.
            listOrderMenuDisplay.add(OrderMenuDisplay(menuId = 1001, name = "Boat noodles", price = 60.0, quantity = 2))
        }
        var saved = false
        // BasketMapper2 converts the display order to the entity the cache stores. The save is
        // awaited so that the activity starts with the cached order present.
        basket.saveBasketFoodCache(BasketMapper2(RuntimeEnvironment.getApplication().resources).toEntityOrder(order), { saved = true }, { throw it })
        await { saved }
    }

    @After
    fun stop() = backend.stop()

    /**
     * setup takes the activity through its lifecycle. Waiting for the 140 total means the review
     * response has been shown before any test acts.
     */
    private fun open() = Robolectric.buildActivity(BasketActivity::class.java).setup().get().also { activity ->
        await { text(activity, R.id.basketReviewSummary).contains("Total ฿140.00") }
    }

    /**
     * A missing view or null text yields an empty string, so await conditions can poll before the
     * view exists.
     */
    private fun text(activity: BasketActivity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString().orEmpty()

    @Test
    fun basketShowsItsPricesAndAQuantityChangeIsPricedAgain() {
        val activity = open()
        assertEquals("2 × Boat noodles · ฿120.00", text(activity, R.id.basketLineText))
        assertTrue(text(activity, R.id.basketReviewSummary).contains("Food ฿120.00 · Delivery ฿20.00"))
        // Plus raises the quantity to 3, so food of 180 plus delivery of 20 gives the 200 total
        // awaited next.
        activity.findViewById<TextView>(R.id.basketLinePlus).performClick()
        await { text(activity, R.id.basketReviewSummary).contains("Total ฿200.00") }
        assertEquals("3 × Boat noodles · ฿180.00", text(activity, R.id.basketLineText))
        // The last basket ordering request the backend received must carry the new quantity of 3
        // for its single item.
        val sent = backend.received["POST basket/v1/basket/ordering"]!!.last().asJsonObject
        assertEquals(3, sent.getAsJsonArray("items").single().asJsonObject.get("itemQuantity").asInt)
    }

    @Test
    fun removingTheOnlyItemEmptiesTheBasket() {
        val activity = open()
        // Removing sends the line with quantity 0 rather than leaving it out of the request, as
        // the final assertion checks.
        activity.findViewById<TextView>(R.id.basketLineRemove).performClick()
        await { text(activity, R.id.basketReviewMessage) == "Your basket is empty" }
        assertEquals(0, activity.findViewById<android.widget.LinearLayout>(R.id.basketReviewLines).childCount)
        val sent = backend.received["POST basket/v1/basket/ordering"]!!.last().asJsonObject
        assertEquals(0, sent.getAsJsonArray("items").single().asJsonObject.get("itemQuantity").asInt)
    }

    @Test
    fun checkoutConfirmsTheOrder() {
        val activity = open()
        // Checkout waits until the payment line is shown, so the confirm is sent with the payment
        // method the review displays.
        await { text(activity, R.id.basketReviewPayment).isNotEmpty() }
        activity.findViewById<TextView>(R.id.basketReviewCheckout).performClick()
        await { backend.martBasket.orders.isNotEmpty() }
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(OrderConfirmActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("FOOD", backend.martBasket.orders.single().get("service").asString)
        // the order is placed with the payment the review shows (the default card)
        assertEquals("pm-1", backend.received["POST ordering/v4/ordering/confirm"]!!.single().asJsonObject.get("paymentMethodId").asString)
        // Starting the confirm screen also finishes the basket activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theConfirmedScreenShowsThatTheOrderIsPlaced() {
        val activity = open()
        activity.findViewById<TextView>(R.id.basketReviewCheckout).performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is passed on, so OrderConfirmActivity is built exactly as it was
        // launched.
        val confirm = Robolectric.buildActivity(OrderConfirmActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val shown = mutableListOf<String>()
        // Walks the view tree depth first and keeps only visible text views, so the list follows
        // on-screen order.
        fun collect(view: android.view.View) {
            if (view is TextView && view.isShown) shown.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(confirm.findViewById(android.R.id.content))
        assertEquals(listOf("Order confirmed", "Your order has been placed. You can follow it under Orders."), shown)
    }

    @Test
    fun aCheckoutTheBackendRefusesShowsAnErrorAndConfirmsNothing() {
        val activity = open()
        // the backend's basket emptied meanwhile (from another device): the confirm is refused
        var emptied = false
        // Setting the backend basket's only item to 0 behind the screen makes the later confirm
        // fail.
        basket.orderBasket(BasketOrderingRequest("101", "Noodle House", "13.7563", "100.5018", "FOOD", basketId,
            listOf(BasketItemRequest(1001, null, 0))), { emptied = true }, { throw it })
        await { emptied }
        activity.findViewById<TextView>(R.id.basketReviewCheckout).performClick()
        await { text(activity, R.id.basketReviewMessage).isNotEmpty() }
        // One confirm request was sent and refused, no order was stored, and no next activity was
        // started.
        assertEquals(1, backend.received["POST ordering/v4/ordering/confirm"]!!.size)
        assertTrue(backend.martBasket.orders.isEmpty())
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    /**
     * Polls for up to 10 seconds with 20 ms sleeps, then asserts the condition once more.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
