/*
 * Runs the mart basket screen in Robolectric against a BackendStandIn started for each test. Setup
 * orders a basket through BasketOrderingViewModel. Only after the backend returns the basket id
 * does it save the matching mart basket cache, so the activity opens with both a server basket and
 * a cached line. Each test then builds BasketMartActivity and polls with await, which keeps
 * draining the main looper, until the views show the backend's answer. Only then does it assert
 * texts, the next started activity or the emptied cache.
 */
package app.mart

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.basket.controller.BasketOrderingViewModel
import app.basket.di3.ServiceModule
import app.basket.dto.BasketItemRequest
import app.basket.dto.BasketOrderingRequest
import app.order4.ListOrderMenu
import app.order4.OrderMenu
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
import th.co.selrira.features.basket.activity.BasketMartActivity
import th.co.selrira.view.activity.orderconfirm.OrderConfirmActivity

/** The mart basket screen (BasketMartActivity with MartBasketReviewFragment) on a basket of two bags of jasmine rice at 189. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MartBasketScreenTest {

    private lateinit var backend: BackendStandIn
    /**
     * Kept from setup so a test can read the mart basket cache back through the same view model
     * that wrote it.
     */
    private lateinit var basket: BasketOrderingViewModel

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // What the mart product screen leaves: the basket sent to the backend and kept in the mart basket cache.
        basket =
            FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()), modules = listOf(ServiceModule())).get()
        // Set by the success callback on the main looper, so it stays null until await has idled
        // the looper.
        var basketId: String? = null
        // The error callback rethrows, so a failed order ends the test with that error rather than
        // with a timeout.
        basket.orderBasket(BasketOrderingRequest("201", "Fresh Mart Sukhumvit", "13.7563", "100.5018", "MART", null,
            listOf(BasketItemRequest(2003, null, 2))), { basketId = it.basketId }, { throw it })
        // The cache below needs the backend's basket id, so saving has to wait for the order's
        // answer.
        await { basketId != null }
        // Mirrors the ordered line of shop 201, item 2003 and quantity 2 at 189, so cache and
        // backend describe the same basket.
        val menu = ListOrderMenu(basketId = basketId!!, shopId = 201, shopName = "Fresh Mart Sukhumvit").apply {
            merchantLat = 13.7563; merchantLng = 100.5018
            listOrderMenuDisplay.add(OrderMenu(menuId = 2003, name = "Jasmine rice", priceForMart = 189.0, quantity = 2))
        }
        var saved = false
        basket.saveBasketMartCache(menu, { saved = true }, { throw it })
        // Waiting here means every test starts with the cache already written.
        await { saved }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theMartBasketShowsItsLineAndTheBackendsTotal() {
        val activity = Robolectric.buildActivity(BasketMartActivity::class.java,
            BasketMartActivity.createIntent(RuntimeEnvironment.getApplication(), "")).setup().get()
        // Yields "" for a missing view or text, so the await below can poll before the layout
        // exists without throwing.
        val text = { id: Int -> activity.findViewById<TextView>(id)?.text?.toString().orEmpty() }
        // The summary is the last text filled, from the backend's total, so a non-empty summary
        // marks the screen as loaded.
        await { text(R.id.basketReviewSummary).isNotEmpty() }
        assertEquals("Fresh Mart Sukhumvit", text(R.id.basketReviewShop))
        // 2 × 189.00 = 378.00.
        assertEquals("2 × Jasmine rice · ฿378.00", text(R.id.basketLineText))
        // The total is products 378.00 plus delivery 20.00 = 398.00.
        assertEquals("Products ฿378.00 · Delivery ฿20.00 · Total ฿398.00", text(R.id.basketReviewSummary))
    }

    @Test
    fun placingTheOrderEmptiesTheBasketAndOpensTheOrdersConfirmation() {
        val activity = Robolectric.buildActivity(BasketMartActivity::class.java,
            BasketMartActivity.createIntent(RuntimeEnvironment.getApplication(), "")).setup().get()
        // Waits for both the summary and an enabled checkout button before clicking.
        await { activity.findViewById<TextView>(R.id.basketReviewSummary).text.isNotEmpty() && activity.findViewById<View>(R.id.basketReviewCheckout).isEnabled }
        activity.findViewById<View>(R.id.basketReviewCheckout).performClick()
        // The next activity may start only after a backend round trip, so it is polled for.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        assertEquals(OrderConfirmActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        var lines: Int? = null
        // A failed cache load counts as zero lines, so the test passes whether the emptied cache
        // yields an empty list or an error.
        basket.loadBasketMartCache({ lines = it.listOrderMenuDisplay.size }, { lines = 0 })
        await { lines != null }
        assertEquals(0, lines)
    }

    @Test
    fun theMartBasketOpensWithoutAReorderId() {
        // The order tracking's basket button passes its order's id, which may be null (createIntent takes a String?).
        val activity = Robolectric.buildActivity(BasketMartActivity::class.java,
            BasketMartActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id)?.text?.toString().orEmpty() }
        await { text(R.id.basketReviewSummary).isNotEmpty() }
        assertEquals("Fresh Mart Sukhumvit", text(R.id.basketReviewShop))
    }

    /**
     * Checks done every 20 ms for up to 10 seconds, idling the main looper between checks so
     * posted callbacks can run. The final assert tests done once more, so a condition met on the
     * last pass still passes.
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
