/*
 * Robolectric tests that drive the food order list and the order detail screen against a
 * BackendStandIn started fresh for each test. The first test selects the list's second tab and
 * waits for a shop's row. It taps the row and builds the detail activity from the exact intent the
 * list started. The second test builds the detail from its own createIntent and follows the chat
 * entry to the started activity's extras. The third test uses OrderDetailViewModel alone and
 * checks that clear() stops both of its callbacks. The helpers row, texts and await walk view
 * trees and pump the main looper; await gives up after ten seconds without failing, so the
 * assertion that follows it reports the failure.
 */
package th.co.selrira.view.activity.myorder

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.android.material.tabs.TabLayout
import host.PlainKeyStore
import order.detail.OrderDetailViewModel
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
import testsupport.FeatureGraph
import app.consent.model2.ScreenDestination
import app.di4.RepositoryModule
import app.environment.BookingRequest
import th.co.selrira.features.order.activity.OrderActivity
import th.co.selrira.features.landing.di.LandingModule
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.`in`.robinhood.order.R

/** My orders (food): a completed order's tap opens its detail (through the screen router), which shows the backend's order;
 *  its driver row's chat entry opens the chat with the driver. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyOrderDetailActivityTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun aCompletedFoodOrderOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        val orders = Robolectric.buildActivity(OrderActivity::class.java, OrderActivity.createIntent(app, false, "FOOD")).setup().get()
        // Tabs are zero-based, so index 1 is the second tab; the !! fails at once if there are
        // fewer than two.
        orders.findViewById<TabLayout>(R.id.tabHeader).getTabAt(1)!!.select()
        await { row(orders, "Pad Thai Corner") != null }
        row(orders, "Pad Thai Corner")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity takes the intent off the shadow's queue; a second read would not
        // return it again.
        val started = shadowOf(orders).nextStartedActivity
        assertEquals(MyOrderDetailActivity::class.java.name, started.component?.className)
        val detail = Robolectric.buildActivity(MyOrderDetailActivity::class.java, started).setup().get()
        await { texts(detail.window.decorView).any { it.contains("ORD-0999") } }
        // The detail is one list: lay it out tall enough for its item and summary rows.
        val list = detail.findViewById<RecyclerView>(R.id.rvOrder)
        // RecyclerView only creates child views for rows that fit its laid-out height, and texts
        // sees only created, shown views. A shorter height could leave rows out of the assertion
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // data.json's ORD-0999: its number, shop, item and total; its date in the toolbar's heading.
        val shown = texts(detail.window.decorView)
        // The order number is matched with contains, since it may sit inside a longer text; the
        // shop, item and total must equal a whole TextView's text. On failure the message lists
        // every collected text.
        assertTrue(shown.toString(), shown.any { it.contains("ORD-0999") } && "Pad Thai Corner" in shown && "Pad thai" in shown && "85.00" in shown)
        // first() is the first shown TextView in a depth-first walk of the decor view, which the
        // test expects to be the toolbar heading.
        assertTrue(shown.first(), shown.first().startsWith("15 Dec"))
    }

    @Test
    fun theDriverRowsChatEntryOpensTheOrdersChat() {
        val app = RuntimeEnvironment.getApplication()
        val intent = MyOrderDetailActivity.createIntent(app, true, "ORD-0999", ScreenDestination.MY_ORDER)
        val detail = Robolectric.buildActivity(MyOrderDetailActivity::class.java, intent).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rvOrder)
        // measure(0, 0) is an UNSPECIFIED spec. Measuring and laying out again on every poll lets
        // the list create the driver row once the order has arrived, and only then does
        // chatEntryView exist.
        await { list.measure(0, 0); list.layout(0, 0, 1080, 8000); detail.findViewById<View>(R.id.chatEntryView) != null }

        // The chat with the driver is the order's Flutter chat screen, opened with the order.
        detail.findViewById<View>(R.id.chatEntryView).performClick()
        await { shadowOf(detail).peekNextStartedActivity() != null }
        val chat = shadowOf(detail).nextStartedActivity
        assertEquals(RobinhoodFlutterActivity::class.java.name, chat.component?.className)
        // Comparing the two extras as a pair reports both values in a single failure.
        assertEquals("veronica" to "chat", chat.getStringExtra("METHOD_CHANNEL_ID_EXTRA") to chat.getStringExtra("METHOD_NAME_EXTRA"))
        assertEquals("ORD-0999", chat.getParcelableExtra<BookingRequest>("FLUTTER_DATA_EXTRA")!!.orderId)
    }

    @Test
    fun aDetailThatArrivesAfterTheScreenClosesReachesNoOne() {
        val detail: OrderDetailViewModel = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()), modules = listOf(RepositoryModule(), LandingModule())).get()
        var answered = false
        // Both the success and the error callback set the same flag, so any answer at all fails
        // the test.
        detail.loadOrderDetail("ORD-0999", "EN", { answered = true }, { answered = true })
        detail.clear() // the detail screen closes (its presenter's detachView) while the order is on its way
        // A fixed 100 rounds of at least 20 ms each (about two seconds) gives a late answer time
        // to arrive, since the expected outcome is that nothing happens.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(answered)
    }

    /**
     * Returns the first child whose tvMerchantName text equals shop exactly, or null.
     */
    private fun row(activity: OrderActivity, shop: String): View? {
        val lists = mutableListOf<RecyclerView>()
        // isShown also needs every ancestor to be visible, so lists on tabs that are not showing
        // are skipped.
        fun find(v: View) { if (v is RecyclerView && v.id == R.id.rvMyOrder && v.isShown) lists += v; if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(activity.window.decorView)
        for (list in lists) {
            // Only rows that fit within 1920 pixels get child views, so a row below that height is
            // not found.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            for (i in 0 until list.childCount) {
                val item = list.getChildAt(i)
                if (item.findViewById<TextView>(R.id.tvMerchantName)?.text?.toString() == shop) return item
            }
        }
        return null
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        // EditTexts and Buttons are TextViews too, so their text is collected as well. The walk is
        // pre-order, and one out list is shared through the recursion.
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun await(done: () -> Boolean) {
        // The condition is checked before the first idle. After ten seconds the loop just ends,
        // and the caller's next assertion fails.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
