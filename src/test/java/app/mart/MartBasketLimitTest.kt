/*
 * Takes OrderMenuViewModel from a FeatureGraph built with ServiceModule and sets the order and a
 * product with an amount limit. It then checks that the view model blocks a quantity above the
 * limit, accepts one at the limit and sends that line to BackendStandIn. canSubmit is read only
 * after loadBasket has set it, and again only after refreshTotals has run following each quantity
 * change.
 */
package app.mart

import android.os.Looper
import app.basket.di3.ServiceModule
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.injection.providers.OrderMenuViewModel
import backend.BackendStandIn
import host.PlainKeyStore
import mart.search2.MartProductAmountLimitDisplay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FeatureGraph

/** Add a product to the mart basket through the mart basket's view model: its per-product amount limit, then the line sent. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MartBasketLimitTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun overTheProductLimitCannotBeAddedWithinItIsSent() {
        // Only ServiceModule is given, with no interface-to-implementation map.
        val vm = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()), modules = listOf(ServiceModule()))
            .get<OrderMenuViewModel>()
        // originalOrder and menuItem are both set before loadBasket runs.
        vm.originalOrder = BasketOrder(shopId = 201, shopName = "Fresh Mart Sukhumvit", merchantLat = 13.7563, merchantLng = 100.5018)
        // Jasmine rice: at most 2 a basket (data.json's purchasingAmountLimit)
        vm.menuItem = OrderMenuDisplay(menuId = 2003, name = "Jasmine rice", priceForMart = 189.0,
            productAmountLimit = MartProductAmountLimitDisplay(false, 2))
        vm.loadBasket()
        // canSubmit stays null until the load has produced its first result.
        await { vm.canSubmit.value != null }

        // A quantity of 3 against a limit of 2 makes canSubmit false and marks the item as over
        // the limit.
        vm.menuItem!!.quantity = 3
        vm.refreshTotals()
        assertFalse(vm.canSubmit.value!!)
        assertTrue(vm.menuItem!!.isOverLimitItem)

        // A quantity of 2 equals the limit and is accepted, so the limit is inclusive.
        vm.menuItem!!.quantity = 2
        vm.refreshTotals()
        assertTrue(vm.canSubmit.value!!)
        vm.submit()
        // Waits until BackendStandIn holds a MART basket; its items must be exactly one line, with
        // id 2003 and quantity 2.
        await { backend.martBasket.basket("MART") != null }
        val line = backend.martBasket.basket("MART")!!.getAsJsonArray("items").single().asJsonObject
        assertEquals(2003L, line.get("itemId").asLong)
        assertEquals(2, line.get("itemQuantity").asInt)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
