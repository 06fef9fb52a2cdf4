/*
 * Drives BasketOrderingViewModel, obtained from FeatureGraph with ServiceModule, against
 * BackendStandIn. Items are sent with orderBasket, priced with reviewBasketOrdering and ordered
 * with confirmBasket. The helpers send, review and confirmRequest build requests for one fixed
 * shop and service. await idles the main looper until a callback has stored its result. Each test
 * starts a new BackendStandIn.
 */
package app.basket

import android.os.Looper
import app.basket.controller.BasketOrderingViewModel
import app.basket.di3.ServiceModule
import app.basket.dto.BasketItemRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.dto.ModifiedBasketCheckoutRequest
import app.basket.dto.ModifiedOrderItemRequest
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.basket3.BasketConfirmDisplay
import app.basket3.BasketOrderingReviewDisplay
import app.delivery.point.DeliveryPointDisplay
import backend.BackendStandIn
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
import testsupport.FeatureGraph
import th.co.selrira.common.errors.RetrofitException

/** The basket through the app's basket controller against the backend stand-in: send it, see its prices, confirm it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BasketCheckoutTest {

    private lateinit var backend: BackendStandIn
    private lateinit var basket: BasketOrderingViewModel

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        basket = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()), modules = listOf(ServiceModule())).get()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun basketPricesThenQuantityChangeThenCheckout() {
        // A new basket with no basketId and two items. The id it returns is reused for every later
        // call.
        val basketId = send(listOf(BasketItemRequest(2001, null, 2), BasketItemRequest(2002, null, 3)))
        // 2 mangoes at 80 and 3 noodles at 7, plus the delivery fee
        review(basketId, 2001L to 2, 2002L to 3).let {
            // The order amount is 2 × 80 + 3 × 7 = 181, and a total of 201 means the backend adds
            // 20 for delivery.
            assertEquals(181.0, it.orderAmount, 0.0)
            assertEquals(201.0, it.totalAmount, 0.0)
        }
        // one mango, the noodles removed
        send(listOf(BasketItemRequest(2001, null, 1), BasketItemRequest(2002, null, 0)), basketId)
        // Quantity 0 drops the noodles, leaving one mango at 80, and the review lists only that
        // line.
        assertEquals(80.0, review(basketId, 2001L to 1).orderAmount, 0.0)

        var confirm: BasketConfirmDisplay? = null
        // The error callback throws, so a refused confirm fails the test.
        basket.confirmBasket(confirmRequest(), { confirm = it }, { throw it })
        await { confirm != null }
        assertEquals("ORDER-1", confirm!!.orderId)
        // Exactly one order reaches the backend's mart basket.
        assertEquals(1, backend.martBasket.orders.size)
    }

    @Test
    fun checkoutOfAnEmptyBasketIsRefused() {
        var error: Throwable? = null
        basket.confirmBasket(confirmRequest(), { throw AssertionError("confirmed") }, { error = it })
        await { error != null }
        // The refusal arrives as a RetrofitException whose error body carries code 3038.
        assertEquals("3038", (error as RetrofitException).errorResponse?.error?.code)
    }

    private fun send(items: List<BasketItemRequest>, basketId: String? = null): String {
        var id: String? = null
        // Only the items and basketId vary between calls, and the success callback stores the
        // returned basket id.
        basket.orderBasket(BasketOrderingRequest("201", "Fresh Mart Sukhumvit", "13.7563", "100.5018", "MART", basketId, items),
            { id = it.basketId }, { throw it })
        await { id != null }
        return id!!
    }

    private fun review(basketId: String, vararg lines: Pair<Long, Int>): BasketOrderingReviewDisplay {
        var review: BasketOrderingReviewDisplay? = null
        // Each pair becomes an order line holding a menu id and a quantity, with its other fields
        // null. The request's last flag is false.
        basket.reviewBasketOrdering(
            ModifiedBasketCheckoutRequest("201", "Fresh Mart Sukhumvit", "13.7563", "100.5018", "13.75", "100.50", "MART", basketId,
                lines.map { (id, qty) -> ModifiedOrderItemRequest(id, null, null, qty, null) }, false),
            { review = it }, { throw it })
        await { review != null }
        return review!!
    }

    /**
     * Builds the confirm request from a one-mango order, which matches the basket left by the
     * first test's second send.
     */
    private fun confirmRequest() = basket.createBasketConfirmRequest(
        BasketOrder(shopId = 201, shopName = "Fresh Mart Sukhumvit").apply {
            listOrderMenuDisplay.add(OrderMenuDisplay(menuId = 2001, name = "Mango", priceForMart = 80.0, quantity = 1))
        },
        null, DeliveryPointDisplay(latitude = "13.75", longitude = "100.50"), false, false, false, false, "0"
    )

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // This helper asserts inside the loop, so it fails as soon as 10 seconds have passed
        // without done() holding.
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
