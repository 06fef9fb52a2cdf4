/*
 * Runs my orders against a BackendStandIn whose orders can be moved on one status step with
 * advance. Setup wires OrderViewModel by hand on the app's common component, giving every use case
 * the same repository and the component's IO and main schedulers. It also builds a separate
 * OrderCancelViewModel on its own repository and SchedulerModule's schedulers. The list and detail
 * helpers call the view model and block in await until the callback on the main looper sets a
 * result. Each assertion therefore sees the backend's state after the previous step.
 */
package app.ordering.controller

import android.os.Looper
import app.basket.confirm.BasketConfirmUseCase
import app.common.enums.RequestPhase
import app.consent.mapping.ConsentDetailMapper
import app.consent.mapping.ConsentEntityMapper
import app.consent.mapping.ConsentItemMapper
import app.consent.mapping.ConsentModelMapper
import app.consent.mapping.ConsentOrderMapper
import app.consent.mapping.ConsentResponseMapper
import app.data.OrderRepositoryImpl as CancelRepository
import app.di2.SchedulerModule
import app.di3.CommonComponentProvider
import app.feature.request.RequestUseCase
import app.feature3.LoadDetailsUseCase
import app.feature3.LoadHistoryUseCase
import app.feature3.LoadOrderUseCase
import app.feature3.LoadProfileUseCase
import app.feature3.LoadStatusUseCase
import app.feature3.LoadSummaryUseCase
import app.feature3.OrderStatusPresenter
import app.mart.order.MartOrderDetailMapper
import app.order.api.OrderApiFacade
import app.order.di.OrderModule
import app.order.mapper.OrderCancelMapper
import app.order.model.OrderDetailState
import app.order.repository.OrderRepositoryImpl
import app.order3.ListMyOrder
import app.order3.OrderRequest
import app.ordercancel.OrderCancelViewModel
import app.ordering.OrderingProcessDisplayMapper
import app.ordering.OrderingProcessEntityMapper
import app.rating.mapper.RateOrderDisplayMapper
import app.remote2.RemoteRepository
import backend.BackendStandIn
import feature.orderlookup.OrderLookupViewModel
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
import order.OrderCancelRequest
import orders.cancel.display.OrderCancelDisplay
import taxinvoice.TaxInvoiceDisplayMapper
import taxinvoice.TaxInvoiceEntityMapper

/** My orders: the list, an order's detail as its delivery moves on in the backend, and cancelling an order. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyOrdersTest {

    private lateinit var backend: BackendStandIn
    private lateinit var orders: OrderViewModel
    private lateinit var cancel: OrderCancelViewModel

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // Wired as DaggerOrderComponent wires the order screens' controller, on the app's common component.
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        // One background and one main-thread scheduler, shared by every use case below.
        val io = common.featureSubscriberOnIO()
        val main = common.featureObserverOn()
        val module = OrderModule()
        // One repository, built from the order API and these mappers, serves all the use cases.
        val repository = module.provideOrderActivitiesMapper(OrderApiFacade(module.provideOrderApi(common.retrofit())),
            OrderingProcessEntityMapper(), ConsentItemMapper(), ConsentResponseMapper(), MartOrderDetailMapper(), ConsentOrderMapper(),
            ConsentEntityMapper(), ConsentModelMapper(), ConsentDetailMapper(), TaxInvoiceEntityMapper())
        // RequestUseCase takes the concrete OrderRepositoryImpl, so the repository is cast and the
        // cast fails if the module returns another type.
        orders = OrderViewModel(LoadProfileUseCase(io, main, repository), OrderingProcessDisplayMapper(), LoadHistoryUseCase(io, main, repository),
            LoadOrderUseCase(io, main, repository), LoadDetailsUseCase(io, main, repository), OrderLookupViewModel(io, main, repository),
            BasketConfirmUseCase(io, main, repository), RequestUseCase(io, main, repository as OrderRepositoryImpl),
            LoadStatusUseCase(io, main, repository), LoadSummaryUseCase(io, main, repository), OrderStatusPresenter(io, main, repository),
            TaxInvoiceDisplayMapper())
        // The cancel controller, as the order-tracking presenter gets it.
        val schedulers = SchedulerModule()
        // Cancelling calls a different API interface, app.network2.OrderingApi, on the same
        // retrofit.
        val cancelApi = common.retrofit().create(app.network2.OrderingApi::class.java)
        // Uses feature.request2's RequestUseCase, not the one given to the order view model. Its
        // repository is the other OrderRepositoryImpl, imported as CancelRepository.
        cancel = OrderCancelViewModel(feature.request2.RequestUseCase(schedulers.provideSubscriberOnIO(), schedulers.provideObserverOn(),
            CancelRepository(RemoteRepository(cancelApi), OrderCancelMapper())), RateOrderDisplayMapper())
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun listMyOrdersAndOpenOne() {
        // Only ORD-1001 is ongoing.
        val ongoing = list(RequestPhase.PROCESS)
        assertEquals(listOf("ORD-1001"), ongoing.orders!!.map { it.orderId })
        assertEquals("Noodle House", ongoing.orders!!.single().shopName)
        // Completed orders, in the order the backend returns them.
        assertEquals(listOf("ORD-0999", "ORD-0998"), list(RequestPhase.COMPLETE).orders!!.map { it.orderId })

        val detail = detail("ORD-1001")
        assertEquals("ORD-1001", detail.orderId)
        assertEquals(2, detail.itemCount)
        assertEquals("Finding a driver", detail.statusText)
    }

    @Test
    fun trackTheOrderAsItsStatusChanges() {
        // Each advance moves the order one step: Finding a driver, Driver found, On the way, then
        // Delivered.
        assertEquals("Finding a driver", detail("ORD-1001").statusText)
        backend.orders.advance("ORD-1001")
        assertEquals("Driver found", detail("ORD-1001").statusText)
        backend.orders.advance("ORD-1001")
        assertEquals("On the way", detail("ORD-1001").statusText)
        backend.orders.advance("ORD-1001")
        assertEquals("Delivered", detail("ORD-1001").statusText)
        // Once delivered, the order appears among the completed ones.
        assertTrue(list(RequestPhase.COMPLETE).orders!!.any { it.orderId == "ORD-1001" })
    }

    @Test
    fun cancelAnOrder() {
        var cancelled: OrderCancelDisplay? = null
        cancel.requestOrderCancel(OrderCancelRequest("ORD-1001"), { cancelled = it }, { throw it })
        await { cancelled != null }

        // After the cancel, the detail, the ongoing list and the cancelled list all agree.
        assertEquals("Cancelled", detail("ORD-1001").statusText)
        assertTrue(list(RequestPhase.PROCESS).orders!!.isEmpty())
        assertEquals(listOf("ORD-1001"), list(RequestPhase.CANCEL).orders!!.map { it.orderId })
    }

    @Test
    fun anOrderOnItsWayCannotBeCancelled() {
        // One advance brings the order to "Driver found", where cancelling is refused.
        backend.orders.advance("ORD-1001")
        var error: Throwable? = null
        // The success callback is ignored; only an error ends the wait.
        cancel.requestOrderCancel(OrderCancelRequest("ORD-1001"), { }, { error = it })
        await { error != null }
        // The status is unchanged, so the refused cancel left the order as it was.
        assertEquals("Driver found", detail("ORD-1001").statusText)
    }

    private fun list(phase: RequestPhase): ListMyOrder {
        var result: ListMyOrder? = null
        // Asks for page 1 of the given phase.
        orders.loadMyOrder(OrderRequest(phase, 1), { result = it }, { throw it })
        await { result != null }
        return result!!
    }

    private fun detail(orderId: String): OrderDetailState {
        var result: OrderDetailState? = null
        orders.loadMyOrderDetail(orderId, { result = it }, { throw it })
        await { result != null }
        return result!!
    }

    /** Lets the use cases' background calls finish and their results reach the main thread. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms until done holds or 10 seconds pass; the assert below
        // checks done once more.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
