package virtualaccount

import android.os.Looper
import app.common.prefs.AppPreferences
import app.di3.CommonComponentProvider
import app.menudetails.MenuDetailsUseCase
import app.menudetails.MenuListUseCase
import app.order.mapper2.OrderDataMapper
import app.service5.ServiceGateway
import app.transaction.detail.TransactionDetailDisplay
import app.util3.DateFormatter
import app.virtualaccount.di.VirtualAccountModule
import backend.BackendStandIn
import feature.transaction.TransactionPresenter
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
import transaction.TransactionDetailRequest
import virtualaccount.mapper.VirtualAccountMapper
import virtualaccount2.VirtualAccountViewModel2

/** The virtual account (pocket): its balance and transactions, and one transaction's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VirtualAccountTest {

    private lateinit var backend: BackendStandIn
    private lateinit var controller: TransactionPresenter
    private lateinit var mapper: OrderDataMapper

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // Wired as the virtual account component wires them (VirtualAccountModule), on the app's common component.
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        val io = common.featureSubscriberOnIO()
        val main = common.featureObserverOn()
        val module = VirtualAccountModule()
        val source = module.provideVirtualAccountRepository(ServiceGateway(module.provideVirtualAccountApi(common.retrofit())),
            VirtualAccountMapper())
        controller = TransactionPresenter(MenuListUseCase(io, main, source), MenuDetailsUseCase(io, main, source))
        mapper = OrderDataMapper(DateFormatter(common.resources()), AppPreferences(common.context()))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun seeTheVirtualAccountsTransactions() {
        val list = VirtualAccountViewModel2(controller, mapper, ErrorMessageMapper(RuntimeEnvironment.getApplication().resources))
        list.fetchPage(0)
        await { list.dataLiveData.value != null }
        val page = list.dataLiveData.value!!
        assertEquals(350.0, page.balanceInfoDisplay!!.balance!!, 0.001)
        assertEquals(listOf("VA-0001", "VA-0002"), page.transactionDisplayList!!.map { it.refCode })
    }

    @Test
    fun seeOneTransactionsDetail() {
        var detail: TransactionDetailDisplay? = null
        // What the detail screen's view model does with the transaction's reference.
        controller.loadDetail(TransactionDetailRequest("VA-0002"), { detail = mapper.mapOrderDetail(it) }, { throw it })
        await { detail != null }
        assertEquals("Order FD-1001", detail!!.transactionDisplay.remark)
        assertEquals(-150.0, detail!!.transactionDisplay.amount!!, 0.001)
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
