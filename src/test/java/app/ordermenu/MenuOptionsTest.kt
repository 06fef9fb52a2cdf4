/*
 * Drives OrderMenuPresenter the way a menu-item screen would, and checks the add-to-basket rules
 * and the request that reaches BackendStandIn. RecordingView keeps what the presenter reports
 * through updateCartButton. A test first calls updateMenuTotals to get the button state and total.
 * It may then change the choice with selectModifierItem and call updateMenuTotals again.
 * submitOrder finishes asynchronously, so the test polls with await until refreshOrder sets
 * view.ordered, and only then reads the JSON body the backend recorded.
 */
package app.ordermenu

import android.os.Looper
import app.basket.di3.ServiceModule
import app.basket2.BasketOrder
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.consent.model2.MenuAction
import app.display.LandingMerchantDisplay
import app.error2.ErrorDisplay
import app.menu.repository.MenuModifierRepository
import app.menu.repository.MenuModifierRepositoryImpl
import app.order.display.OrderTrackingDisplay
import app.view.MenuModifierView
import backend.BackendStandIn
import host.PlainKeyStore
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

/** A menu item's options through the menu-options presenter, then into the basket on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuOptionsTest {

    private lateinit var backend: BackendStandIn
    private lateinit var presenter: OrderMenuPresenter
    /**
     * JUnit makes a new test-class instance for each test, so every test starts with an empty
     * recorder.
     */
    private val view = RecordingView()

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // The graph binds MenuModifierRepository to its Impl on top of the app's common component
        // and ServiceModule. get() is typed by the field it is assigned to.
        presenter = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()),
            mapOf(MenuModifierRepository::class.java to MenuModifierRepositoryImpl::class.java), listOf(ServiceModule())).get()
        // Attached before any presenter call, so every updateCartButton lands in the recorder.
        presenter.attachView(view)
    }

    @After
    fun stop() = backend.stop()

    private val small = MenuModifierItemDisplay(id = 501, name = "Small noodle", price = 0.0)
    private val big = MenuModifierItemDisplay(id = 502, name = "Big noodle", price = 10.0)
    /**
     * groupMin = groupMax = 1 with isRequired, so exactly one of the two noodle sizes must be
     * picked.
     */
    private val size = MenuModifierDisplay(groupId = 1, groupName = "Noodle", groupMin = 1, groupMax = 1, isRequired = true, items = listOf(small, big))
    /**
     * Base price 60 for quantity 1, with the size group as its only modifier group.
     */
    private val noodles = OrderMenuDisplay(menuId = 1001, name = "Boat noodles", price = 60.0, quantity = 1, menuModifiers = listOf(size))
    private val order = BasketOrder(shopId = 101, merchantId = 11, shopName = "Noodle House", merchantLat = 13.7563, merchantLng = 100.5018)

    @Test
    fun requiredOptionMustBeChosenBeforeAddingToTheBasket() {
        // Nothing is picked yet, so the button must be off. The !! throws if the presenter never
        // called updateCartButton.
        presenter.updateMenuTotals(noodles, order, MenuAction.ADD_MENU)
        assertFalse("add button enabled with the required option unchosen", view.addEnabled!!)

        // Picking big (price 10) satisfies the required group, and updateMenuTotals must run again
        // for the view to see it.
        presenter.selectModifierItem(big, noodles, size)
        presenter.updateMenuTotals(noodles, order, MenuAction.ADD_MENU)
        assertTrue(view.addEnabled!!)
        // 60 base plus 10 for big at quantity 1 gives 70, compared with zero tolerance.
        assertEquals(70.0, view.total!!, 0.0)

        // The typed null selects the LandingMerchantDisplay? parameter, and 101L matches the
        // order's shopId.
        presenter.submitOrder(order, noodles, MenuAction.ADD_MENU, 101L, null as LandingMerchantDisplay?)
        await { view.ordered }
        // received is keyed by method and path. last() takes the most recent body sent to that
        // endpoint.
        val sent = backend.received["POST basket/v1/basket/ordering"]!!.last().asJsonObject
        val line = sent.getAsJsonArray("items").single().asJsonObject
        assertEquals(1001L, line.get("itemId").asLong)
        // The modifier's item id arrives as the string "502", while the menu item id above is read
        // as a number.
        assertEquals("502", line.getAsJsonArray("modifierGroup")[0].asJsonObject.getAsJsonArray("subItems")[0].asJsonObject.get("itemId").asString)
    }

    @Test
    fun quantityOverTheOrderLimitCannotBeAdded() {
        // small satisfies the required group first, so a disabled button here can come only from
        // the quantity.
        presenter.selectModifierItem(small, noodles, size)
        // quantity is mutable on the display. The test only shows that 21 makes updateMenuTotals
        // set isOverLimitQuantity.
        noodles.quantity = 21
        presenter.updateMenuTotals(noodles, order, MenuAction.ADD_MENU)
        assertTrue(noodles.isOverLimitQuantity)
        assertFalse(view.addEnabled!!)
    }

    private fun await(done: () -> Boolean) {
        // Ten-second deadline. The assertion inside the loop fails the test as soon as it passes
        // while done() is still false.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Runs whatever is queued on Robolectric's main looper, where asynchronous results are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The screen's side of the presenter: keeps what the presenter shows. */
    class RecordingView : MenuModifierView {
        var addEnabled: Boolean? = null
        var total: Double? = null
        var ordered = false
        /**
         * Keeps only the button state and the total; cartButtonStr is ignored.
         */
        override fun updateCartButton(orderMenuDisplay: OrderMenuDisplay, isButtonEnable: Boolean, newTotal: Double, cartButtonStr: Int) {
            addEnabled = isButtonEnable; total = newTotal
        }
        /**
         * The first test waits on this flag to know the submitted order went through.
         */
        override fun refreshOrder() { ordered = true }
        override fun clearSession() {}
        override fun refreshMenuItem(orderMenuDisplay: OrderMenuDisplay) {}
        override fun onMenuItemSelected(selectedMenuDisplay: OrderMenuDisplay) {}
        override fun onItemsSelected(itemsSelected: String) {}
        override fun onNoteInserted(note: String) {}
        override fun onItemAddedToCart(orderName: String, menuId: Long, price: Long, quantity: Long, orderMenuDisplay: OrderMenuDisplay?) {}
        override fun trackViewItem(listOrderMenuDisplay: BasketOrder) {}
        override fun trackAddToCartClick(merchantId: String, shopId: String, shopName: String) {}
        override fun trackAppsFlyerAddToCart(selectedMenuDisplay: OrderMenuDisplay) {}
        override fun onOrderTrackingUpdated(orderTrackingDisplay: OrderTrackingDisplay) {}
        override fun showRemoveCartButton(menu: OrderMenuDisplay, price: Double) {}
        override fun showRemoveButton(selectedMenuDisplay: OrderMenuDisplay) {}
        override fun showContent() {}
        override fun showEmpty() {}
        override fun showError(errorDisplay: ErrorDisplay) {}
        override fun showErrorDialog(orderId: String) {}
        override fun finishScreen() {}
        override fun openLanding() {}
    }
}
