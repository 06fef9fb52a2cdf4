/*
 * Opens OrderActivity for FOOD against the backend and reads the merchant names from the rows its
 * order RecyclerView lays out. The first test expects the ongoing list to hold the order still
 * under way and not the completed one. The second test selects the second tab and waits for its
 * two completed orders. It then calls clearList and expects both rows to still be shown.
 */
package th.co.selrira.features.order.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.myorder.OrderActivitiesFragment
import app.myorder.OrderListFragment
import com.google.android.material.tabs.TabLayout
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
import th.`in`.robinhood.order.R

/** My orders: the ongoing tab lists the food orders the backend holds that are still under way. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderActivityTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun theOngoingTabListsTheOrderUnderWay() {
        val intent = OrderActivity.createIntent(RuntimeEnvironment.getApplication(), false, "FOOD")
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        await { shownShops(activity).isNotEmpty() }
        // The failure message is the list of shown names.
        assertTrue(shownShops(activity).toString(), shownShops(activity).contains("Noodle House")) // ORD-1001, finding a driver
        assertTrue(!shownShops(activity).contains("Pad Thai Corner")) // ORD-0999 is complete: another tab
    }

    @Test
    fun theCompletedOrdersKeepTheirRowsWhileTheNextLoadRuns() {
        val intent = OrderActivity.createIntent(RuntimeEnvironment.getApplication(), false, "FOOD")
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        val tabs = activity.supportFragmentManager.fragments.single { it is OrderActivitiesFragment }
        tabs.requireView().findViewById<TabLayout>(R.id.tabHeader).getTabAt(1)!!.select()
        // Looked up again on each call, by the tag "f1"; it stays null until that tab's fragment
        // exists, hence the nullable cast.
        val completed = { tabs.childFragmentManager.findFragmentByTag("f1") as OrderListFragment? }
        await { completed()?.view?.let { shownShops(it).size == 2 } == true }
        // A load shows the page-loading row after the orders, as the presenter does before each request.
        completed()!!.clearList()
        assertEquals(listOf("Pad Thai Corner", "Green Curry Kitchen"), shownShops(completed()!!.requireView()))
    }

    private fun shownShops(activity: OrderActivity): List<String> = shownShops(activity.window.decorView)

    private fun shownShops(root: View): List<String> {
        val list = root.findViewById<RecyclerView>(R.id.rvMyOrder) ?: return emptyList()
        // A RecyclerView has child views only for rows it has laid out, so it is measured with
        // unspecified specs and laid out at 1080x1920 first.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Children with no tvMerchantName, such as a loading row, are dropped by mapNotNull.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvMerchantName)?.text?.toString() }
    }

    /**
     * Idles the main looper fully on each round for up to ten seconds. It returns without
     * asserting, so the caller's assertions report a timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
