/*
 * Runs the mart product screen, BasketMenuModifierActivity, opened with a product and its shop,
 * against a BackendStandIn started for each test. One test taps the add button and then reads the
 * basket the backend received. The other checks that a price below the original price also shows
 * the original. Both wait through await, which idles the main looper until the view or the backend
 * reaches the expected state.
 */
package app.mart

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import backend.BackendStandIn
import host.PlainKeyStore
import mart.search2.MartProductAmountLimitDisplay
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
import th.`in`.robinhood.R
import th.co.selrira.features.basket.activity.BasketMenuModifierActivity

/** The mart product screen (BasketMenuModifierActivity with MartBasketFragment) opened for a shop product, as the shop page opens it, and its add button. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MartProductScreenTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun aShopProductIsAddedToTheMartBasket() {
        // What MartProductListFragment passes for a tapped product of Fresh Mart Sukhumvit (data.json: Mango, limit 5).
        val product = OrderMenuDisplay(menuId = 2001, name = "Mango", priceForMart = 80.0, price = 80.0, quantity = 1,
            productAmountLimit = MartProductAmountLimitDisplay(false, 5))
        // Shop 201 at the same coordinates used by the other mart tests, so it matches the
        // backend's shop.
        val shop = BasketOrder(shopId = 201, shopName = "Fresh Mart Sukhumvit", merchantLat = 13.7563, merchantLng = 100.5018)
        val activity = Robolectric.buildActivity(BasketMenuModifierActivity::class.java,
            BasketMenuModifierActivity.createIntent(RuntimeEnvironment.getApplication(), product, shop, null, 2L, false)).setup().get()
        // The add button is found by its generated binding id.
        val add = activity.findViewById<Button>(R.id.fragment_basket_menu_modifier_binding_1)
        // Taps only once the button is enabled and labelled, that is, once the screen has bound
        // the product.
        await { add.isEnabled && add.text.isNotEmpty() }

        add.performClick()
        // The backend keeps the mart basket under the type "MART", and it exists only after the
        // add request arrives.
        await { backend.martBasket.basket("MART") != null }
        // single fails if item 2001 is missing or appears twice, so the basket must hold exactly
        // one Mango line.
        val line = backend.martBasket.basket("MART")!!.getAsJsonArray("items").map { it.asJsonObject }.single { it.get("itemId").asLong == 2001L }
        assertEquals(1, line.get("itemQuantity").asInt)
    }

    @Test
    fun aProductBelowItsOriginalPriceShowsBothPrices() {
        // A price of 9.0 below the original price of 10.0 is the case under test.
        val product = OrderMenuDisplay(menuId = 2001, name = "Mango", priceForMart = 9.0, price = 9.0, originalProductPrice = 10.0, quantity = 1)
        val shop = BasketOrder(shopId = 201, shopName = "Fresh Mart Sukhumvit", merchantLat = 13.7563, merchantLng = 100.5018)
        val activity = Robolectric.buildActivity(BasketMenuModifierActivity::class.java,
            BasketMenuModifierActivity.createIntent(RuntimeEnvironment.getApplication(), product, shop, null, 2L, false)).setup().get()
        await { activity.findViewById<TextView>(R.id.tvOriginalPrice) != null }
        val original = activity.findViewById<TextView>(R.id.tvOriginalPrice)
        assertEquals(View.VISIBLE, original.visibility)
        // The original price is shown with two decimals, so 10.0 becomes "10.00".
        assertEquals("10.00", original.text.toString())
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Asserts the deadline inside the loop, so it fails as soon as 10 seconds pass, without a
        // last check of done.
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
