package th.co.selrira.features.coin.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.coin.binding.CoinWalletTransactionDetailBinding
import app.coin.controller.WalletTransactionViewModel
import app.coin.di.CoinModule
import app.coin.landing.CoinTransactionFragment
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
import testsupport.FeatureGraph
import th.`in`.robinhood.coin.R

/** The coin wallet screen (balance and transactions) and one transaction's detail screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CoinWalletScreensTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun seeTheBalanceAndTheTransactions() {
        val wallet = Robolectric.buildActivity(MyCoinWalletActivity::class.java).setup().get()
        val list = wallet.findViewById<RecyclerView>(R.id.rvTransactionList)
        await { list.adapter?.itemCount == 4 && list.childCount == 4 }
        assertEquals("125.50", wallet.findViewById<TextView>(R.id.tvCoinBalance).text.toString())
        // Row 0 is the list's header; then ct-1 (earned), ct-2 (redeemed), ct-3 (promotion).
        val types = (1..3).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTransactionType).text.toString() }
        assertEquals(listOf("Received", "Redeemed", "Received"), types)
        assertTrue(list.getChildAt(2).findViewById<TextView>(R.id.tvTransactionAmount).text.endsWith("10.00)"))
    }

    @Test
    fun seeOneTransactionsDetail() {
        val wallet = Robolectric.buildActivity(MyCoinWalletActivity::class.java).setup().get()
        val list = wallet.findViewById<RecyclerView>(R.id.rvTransactionList)
        await { list.childCount == 4 }
        list.getChildAt(3).performClick()
        val opened = shadowOf(wallet).nextStartedActivity
        val detail = Robolectric.buildActivity(MyCoinWalletTransactionDetailActivity::class.java, opened).setup().get()
        // The detail's texts are bound views (no ids): read them through the screen's data binding.
        val shown = DataBindingUtil.getBinding<CoinWalletTransactionDetailBinding>(detail.supportFragmentManager.fragments.single { it is CoinTransactionFragment }.requireView())!!
        await { shown.tvDate.text.isNotEmpty() }
        // ct-3, coins from promotion code WELCOME5 on mart order MRT-2000: received, 5.00, the order's number, shop and
        // promotion code each in its own row.
        await { shown.tvShopName.text.isNotEmpty() && shown.tvShopName.text != "-" }
        assertEquals("Received", shown.tvTitle.text.toString())
        assertTrue(shown.tvBalance.text.toString().endsWith("5.00"))
        assertEquals("Daily Grocer", shown.tvShopName.text.toString())
        assertEquals("MRT-2000", shown.tvOrderNumber.text.toString())
        assertEquals("WELCOME5", shown.tvPromotion.text.toString())
        assertTrue(shown.tvPromotion.isShown)
    }

    @Test
    fun aDetailThatFailsToLoadShowsItsErrorView() {
        // A link to a transaction the backend doesn't hold: the lookup fails.
        val opened = MyCoinWalletTransactionDetailActivity.createIdIntent(RuntimeEnvironment.getApplication(), "ct-9")
        val detail = Robolectric.buildActivity(MyCoinWalletTransactionDetailActivity::class.java, opened).setup().get()
        val shown = DataBindingUtil.getBinding<CoinWalletTransactionDetailBinding>(detail.supportFragmentManager.fragments.single { it is CoinTransactionFragment }.requireView())!!
        await { shown.errorView.root.visibility == View.VISIBLE }
        // The error view, and none of the detail's rows (no 0.00 balance, no unsuccessful status).
        assertTrue(shown.errorView.root.isShown)
        assertFalse(shown.tvBalance.isShown)
        assertFalse(shown.tvStatus.isShown)
    }

    @Test
    fun aDetailThatArrivesAfterItsScreenIsClearedReachesNoOne() {
        val coin: WalletTransactionViewModel = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()), modules = listOf(CoinModule())).get()
        var answered = false
        coin.fetchTransactionHistory("ct-3", { answered = true }, { answered = true })
        coin.disposeAll() // the detail screen's view model is cleared (onCleared) while the detail is on its way
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(answered)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
