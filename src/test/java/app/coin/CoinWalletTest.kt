package app.coin

import android.os.Looper
import app.amount.domain.CoinBalanceMapper
import app.coin.api.WalletApi
import app.coin.controller.WalletTransactionViewModel
import app.coin.di.CoinModule
import app.coin.mapper.EntityMappers
import app.coin.usecase.ItemByIdUseCase
import app.coin.usecase.LoadAllItemsUseCase
import app.coin.usecase.TransactionUseCase
import app.coin2.CoinRepositoryImpl
import app.common.prefs.AppPreferences
import app.di3.CommonComponentProvider
import app.transaction.data.TransactionHistoryEntityMapper
import app.transaction.data.TransactionHistoryResponseMapper
import app.transaction.domain.TransactionDetailDisplay
import app.transaction.mapper.CoinTransactionMapper
import app.util3.DateFormatter
import backend.BackendStandIn
import coin.TransactionHistoryViewModel
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.co.selrira.common.errors.ErrorMessageMapper

/** The coin balance, its transactions and one transaction's detail, through the coin wallet screen's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CoinWalletTest {

    private lateinit var backend: BackendStandIn
    private lateinit var controller: WalletTransactionViewModel
    private lateinit var mapper: CoinTransactionMapper

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // Wired as the coin wallet component wires them (CoinModule), on the app's common component.
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        val io = common.featureSubscriberOnIO()
        val main = common.featureObserverOn()
        val entryMapper = TransactionHistoryEntityMapper()
        val mappers = EntityMappers(CoinBalanceMapper(), TransactionHistoryResponseMapper(entryMapper), entryMapper)
        val api = CoinRepository(CoinModule().provideCoinApi(common.retrofit()))
        val repository = CoinRepositoryImpl(api, mappers)
        controller = WalletTransactionViewModel(LoadAllItemsUseCase(io, main, CoinModule().provideCoinRepository(api, mappers)),
            ItemByIdUseCase(io, main, repository), TransactionUseCase(io, main, repository))
        mapper = CoinTransactionMapper(DateFormatter(common.resources()), AppPreferences(common.context()), common.resources())
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun seeTheBalanceAndTheTransactions() {
        val wallet = TransactionHistoryViewModel(controller, mapper, ErrorMessageMapper(RuntimeEnvironment.getApplication().resources))
        wallet.loadHistory(0)
        await { wallet.historyData.value != null }
        assertEquals(125.5, wallet.selectedTransaction.value!!.balance, 0.001)
        assertEquals(listOf("ct-1", "ct-2", "ct-3"), wallet.historyData.value!!.transactionDisplayList!!.map { it.transactionId })
        assertEquals(listOf("EARN", "REDEEM", "EARN_PROMO"), wallet.historyData.value!!.transactionDisplayList!!.map { it.transactionType })
    }

    @Test
    fun seeOneTransactionsDetail() {
        var detail: TransactionDetailDisplay? = null
        // What the detail screen's view model does for a transaction outside food and mart orders.
        controller.fetchTransactionHistory("ct-3", { detail = mapper.toDetail(mapper.toTransactionDisplay(it)) }, { throw it })
        await { detail != null }
        assertEquals("ct-3", detail!!.transactionDisplay.transactionId)
        assertEquals("WELCOME5", detail!!.promotionDisplay!!.promotionCode)
        assertEquals(false, detail!!.orderDisplay!!.isVisible)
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
