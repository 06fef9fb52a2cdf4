/*
 * Drives the mart order screens under Robolectric against a BackendStandIn that is started before
 * each test and stopped after it. One test walks from the order list to a completed order's
 * detail. One fills the basket with another shop's item and then asks to reorder. One opens an
 * order the backend does not hold. Each screen is built from a real intent, so the tests rely on
 * what OrderActivity and MyOrderDetailMartActivity put in their intents and read back out. The
 * helpers row, texts and await read the view tree and pump the main looper while the backend
 * answers on other threads.
 */
package th.co.selrira.features.order.activity.mart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basket.controller.BasketOrderingViewModel
import app.basket.di3.ServiceModule
import app.basket.dto.BasketItemRequest
import app.basket.dto.BasketOrderingRequest
import backend.BackendStandIn
import com.google.android.material.tabs.TabLayout
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.FeatureGraph
import th.co.selrira.features.order.activity.OrderActivity
import th.`in`.robinhood.order.R

/** My orders (mart): a completed order opens its detail, which shows the order the backend holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyOrderDetailMartActivityTest {

    /**
     * Replaced in each start call, so no test sees another test's recorded state.
     */
    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun aCompletedMartOrderOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        // The false and "MART" arguments go in as createIntent takes them; setup runs the
        // lifecycle through resume, so the tab header exists before it is read.
        val orders = Robolectric.buildActivity(OrderActivity::class.java, OrderActivity.createIntent(app, false, "MART")).setup().get()
        // Index 1 is the second tab; the !! fails here if the header has fewer than two tabs.
        orders.findViewById<TabLayout>(R.id.tabHeader).getTabAt(1)!!.select()
        await { row(orders, "Fresh Mart") != null }
        row(orders, "Fresh Mart")!!.performClick()
        // Idling the main looper runs the work the click queued, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity takes the intent off the queue, and the detail is built from that
        // same intent, so it reads the extras the list put there.
        val started = shadowOf(orders).nextStartedActivity
        assertEquals(MyOrderDetailMartActivity::class.java.name, started.component?.className)
        val detail = Robolectric.buildActivity(MyOrderDetailMartActivity::class.java, started).setup().get()
        await { "Fresh Mart" in texts(detail.window.decorView) }
        // data.json's MRT-2001: its number, shop, delivery point and total; its date in the toolbar's heading.
        val shown = texts(detail.window.decorView)
        // The whole list of shown texts is the failure message, so a failed check prints
        // everything the screen held.
        assertTrue(shown.toString(), shown.any { it.endsWith("MRT-2001") } && "Fresh Mart" in shown && "150.00" in shown)
        assertTrue(shown.toString(), shown.any { it.contains("99 Sukhumvit Road") } && "Jasmine rice 1 kg" in shown)
        // first() is the first shown TextView in depth-first order, which this test takes to be
        // the toolbar heading.
        assertTrue(shown.first(), shown.first().startsWith("14 Dec"))
    }

    @Test
    fun reorderAsksFirstWhenTheBasketHoldsAnotherShopsItems() {
        val app = RuntimeEnvironment.getApplication()
        // Fresh Mart Sukhumvit's rice in the mart basket, as the mart product screen sends it.
        val basket: BasketOrderingViewModel = FeatureGraph(FeatureGraph.commonComponent(app), modules = listOf(ServiceModule())).get()
        var sent = false
        // The failure callback rethrows; await gives up after ten seconds without failing, so the
        // test goes on even if the basket call never finishes.
        basket.orderBasket(BasketOrderingRequest("201", "Fresh Mart Sukhumvit", "13.7563", "100.5018", "MART", null,
            listOf(BasketItemRequest(2003, null, 2))), { sent = true }, { throw it })
        await { sent }
        // Daily Grocer's MRT-2000, opened as the list opens it (with Reorder).
        val detail = Robolectric.buildActivity(MyOrderDetailMartActivity::class.java,
            MyOrderDetailMartActivity.createIntent(app, "MRT-2000", false, true)).setup().get()
        // Waiting for the label ensures the order has loaded before the button below is clicked by
        // its id.
        await { "Reorder" in texts(detail.window.decorView) }
        detail.findViewById<View>(R.id.fragment_my_order_detail_mart_binding_2).performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Only a dialog that is still showing is read; orEmpty turns no dialog into an empty list,
        // so the failure message shows [] rather than null.
        val asked = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()
        assertTrue(asked.toString(), "Clear your basket?" in asked)
        // Asking first means no screen has been started yet.
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun anOrderTheBackendDoesNotKnowShowsTheErrorAndGoesBack() {
        val detail = Robolectric.buildActivity(MyOrderDetailMartActivity::class.java,
            MyOrderDetailMartActivity.createIntent(RuntimeEnvironment.getApplication(), "MRT-9999", false, false)).setup().get()
        // The unknown order id is the only difference from a normal opening; the error comes up as
        // a dialog.
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), "No such order" in shown)
        // Pressing the dialog's action button is what finishes the screen.
        dialog.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(detail.isFinishing)
    }

    private fun row(activity: OrderActivity, shop: String): View? {
        val lists = mutableListOf<RecyclerView>()
        // A recursive depth-first walk collects only lists with this id that are shown, meaning
        // the view and every ancestor are visible.
        fun find(v: View) { if (v is RecyclerView && v.id == R.id.rvMyOrder && v.isShown) lists += v; if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(activity.window.decorView)
        for (list in lists) {
            // Zero specs measure as UNSPECIFIED; laying the list out in a 1080 by 1920 box makes
            // it bind and attach the rows that fit, and only attached rows can be found below.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            for (i in 0 until list.childCount) {
                val item = list.getChildAt(i)
                // A row without the name view gives null, which never equals the shop; the first
                // matching row of the first matching list wins.
                if (item.findViewById<TextView>(R.id.tvMerchantName)?.text?.toString() == shop) return item
            }
        }
        return null
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        // Hidden TextViews are left out, and a parent's text comes before its children's.
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun await(done: () -> Boolean) {
        // Ten-second deadline on the real clock; when it passes, the loop just ends and leaves the
        // caller's assertions to fail.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets the backend's threads answer between idles.
            Thread.sleep(20)
        }
    }
}
