/*
 * Drives MainLandingBottomOrderTrackingPresenter with raw Firestore order maps and records which
 * view methods it calls. Each test installs a java.lang.reflect.Proxy as the View. The proxy logs
 * each call by method name, adds the second argument in parentheses when there is one, and returns
 * null. A "DRIVER"/"FOUND" update should give only a status display. A "DRIVER"/"COMPLETE" update
 * should remove the status, refresh the ordering process and navigate to rating with the order's
 * type.
 */
package th.co.selrira.features.landing.presentation

import app.display2.OrderTrackingDisplay
import app.ordering.OrderListDisplay
import app.ordering.OrderingProcessDisplay
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.mapper.OrderMapper

/** The home's bottom order status: Firestore order documents in, the view's status calls out. */
@RunWith(RobolectricTestRunner::class)
class HomeOrderStatusTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val presenter = MainLandingBottomOrderTrackingPresenter(ErrorMessageMapper(resources), OrderMapper(resources))
    private val calls = mutableListOf<String>()
    /**
     * One order, ORD-1 of type FOOD. The document maps carry no type, so the FOOD logged with
     * navigateToRating can only come from this invoice.
     */
    private val invoice = OrderingProcessDisplay(numOfOrders = 1, orderList = listOf(OrderListDisplay("ORD-1", "FOOD")))

    /**
     * Builds a single order map whose orderId matches the invoice's order, with the given state
     * and status.
     */
    private fun document(state: String, status: String) = listOf(mapOf<String, Any>("orderId" to "ORD-1", "state" to state, "status" to status))

    @Test
    fun showsTheLiveStatusThenOpensTheRatingOnceDelivered() {
        presenter.setView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainLandingBottomOrderTrackingContractor.View::class.java)) { _, m, args ->
            calls += m.name + (args?.getOrNull(1)?.let { "($it)" } ?: ""); null
        } as MainLandingBottomOrderTrackingContractor.View)

        presenter.handleReceiveFirestoreRawData(invoice, document("DRIVER", "FOUND"))
        assertEquals(listOf("displayOrderStatus"), calls)

        // Cleared so that the second assertion sees only the calls caused by the completed update.
        calls.clear()
        presenter.handleReceiveFirestoreRawData(invoice, document("DRIVER", "COMPLETE"))
        assertEquals(listOf("removeOrderTrackingStatus", "refreshOrderingProcess", "navigateToRating(FOOD)"), calls)
    }

    @Test
    fun anOrderWhoseCoinEntryLacksAFieldStillShowsItsStatus() {
        presenter.setView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainLandingBottomOrderTrackingContractor.View::class.java)) { _, m, args ->
            calls += m.name + (args?.getOrNull(1)?.let { "($it)" } ?: ""); null
        } as MainLandingBottomOrderTrackingContractor.View)

        // The coin entry has no "earned" field.
        val order = document("DRIVER", "FOUND").single() + ("coin" to mapOf<String, Any>("used" to 5.0, "rate" to 1.0, "amount" to 10.0))
        // The coin map has used, rate and amount but no earned. The order should still give the
        // same single display call as an order with no coin entry.
        presenter.handleReceiveFirestoreRawData(invoice, listOf(order))
        assertEquals(listOf("displayOrderStatus"), calls)
    }
}
