/*
 * Opens the virtual account screens under Robolectric against a BackendStandIn started fresh for
 * each test. The list tests wait with await until the RecyclerView holds three children, a header
 * row plus two transactions, and read values through the fragment's data bindings. The detail test
 * clicks a transaction and builds the activity that click started. The link test follows each
 * started intent in turn, from the deep link activity to the detail deep link activity to the
 * splash screen.
 */
package th.co.selrira.features.virtualaccount.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.virtualaccount.ui2.FragmentVirtualAccountBinding
import app.virtualaccount.ui2.VirtualAccountDetailBinding
import backend.BackendStandIn
import host.PlainKeyStore
import app.virtualaccount.VirtualAccountFragment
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
import th.`in`.robinhood.virtualaccount.R
import th.co.selrira.view.activity.deeplink.RobinDeeplinkActivity
import th.co.selrira.view.activity.deeplink.virtualaccount.VirtualAccountDetailDeepLinkActivity
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity
import virtualaccount2.VirtualAccountViewModel2

/** The virtual account (pocket): its balance and transactions, then one transaction's detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VirtualAccountScreensTest {

    /**
     * Started in start and stopped in stop around every test, so each test sees the backend's data
     * from the beginning.
     */
    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun seeTheBalanceAndTheTransactions() {
        val screen = Robolectric.buildActivity(VirtualAccountActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvTransactionList)
        await { list.childCount == 3 }
        // single throws unless the fragment manager holds exactly one VirtualAccountFragment, and
        // the binding is read from that fragment's root view.
        val shown = DataBindingUtil.getBinding<FragmentVirtualAccountBinding>(screen.supportFragmentManager.fragments.single { it is VirtualAccountFragment }.requireView())!!
        // The balance is shown with two decimals.
        assertEquals("350.00", shown.appBarBinding.balanceText.text.toString())
        // Row 0 is the list's header; then VA-0001 (money in) and VA-0002 (a food order paid).
        val types = (1..2).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTransactionType).text.toString() }
        assertEquals(listOf("Refund", "Payment"), types)
    }

    @Test
    fun aRefreshLeavesTheShownTransactionsAsTheyAreUntilItsPageComes() {
        val screen = Robolectric.buildActivity(VirtualAccountActivity::class.java).setup().get()
        await { screen.findViewById<RecyclerView>(R.id.rvTransactionList).childCount == 3 }
        val fragment = screen.supportFragmentManager.fragments.single { it is VirtualAccountFragment } as VirtualAccountFragment
        // Using the fragment as the store with its own factory returns the view model instance the
        // screen already uses, not a new one.
        val model = ViewModelProvider(fragment, fragment.factory)[VirtualAccountViewModel2::class.java]
        // The current value is held before the refresh so the check below can see whether
        // fetchPage(0) changed the list inside this same object.
        val shown = model.dataLiveData.value!!
        // As the list's pull-to-refresh asks: from the first page again.
        model.fetchPage(0)
        // The check runs at once, with no looper idle, so the refreshed page cannot have arrived
        // yet. Two is the count from the first load.
        assertEquals(2, shown.transactionDisplayList!!.size)
    }

    @Test
    fun seeOneTransactionsDetail() {
        val screen = Robolectric.buildActivity(VirtualAccountActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvTransactionList)
        await { list.childCount == 3 }
        // Child 2 is the second transaction, VA-0002, because row 0 is the header.
        list.getChildAt(2).performClick()
        // The detail activity is built from the intent the click started, so it receives exactly
        // what the list put into that intent.
        val detail = Robolectric.buildActivity(VirtualAccountDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val shown = DataBindingUtil.getBinding<VirtualAccountDetailBinding>(detail.supportFragmentManager.fragments.single().requireView())!!
        // The date is filled only once the detail has loaded, so the waits use it as the sign that
        // the remaining fields are set.
        await { shown.tvTransDate.text.isNotEmpty() }
        assertEquals("Payment Details", shown.includeError.normalTitleText.text.toString())
        assertEquals("Payment successful", shown.tvStatusValue.text.toString())
        assertTrue(shown.tvAmountLabel.text.endsWith("150.00"))
        // The food order it paid, at its shop (the binding maps them to these two views).
        assertEquals(listOf("FD-1001", "Noodle House"), listOf(shown.tvShopName.text.toString(), shown.tvPaymentType.text.toString()))
    }

    @Test
    fun aTransactionsLinkGoesToItsScreenAndThroughTheSplashWithTheLink() {
        val app = RuntimeEnvironment.getApplication()
        val link = "exampleapp://vaorderdescription/id/VA-0002"
        // Only setup is called on the deep link activity; what it did is read from the
        // application's started activities.
        Robolectric.buildActivity(RobinDeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(VirtualAccountDetailDeepLinkActivity::class.java.name, screen.component?.className)
        // Injected through its CoreProvidersModule binding; with no signed-in session it goes through the splash.
        Robolectric.buildActivity(VirtualAccountDetailDeepLinkActivity::class.java, screen).setup()
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, splash.component?.className)
        assertEquals(link, splash.getStringExtra("DEEP_LINK_EXTRAS"))
    }

    /**
     * Idles the main looper and sleeps 20 ms per round until done returns true or 10 seconds pass.
     * It then asserts done once more, so a timeout fails here with "timed out" instead of at a
     * later assertion.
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
