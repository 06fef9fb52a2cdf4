/*
 * Runs the search inside one shop through MartLandingViewModel, which FeatureGraph builds with the
 * API and favourites interfaces bound to their implementations. Each test sends a
 * ShopSearchRequest with a keyword and a shop id. search then blocks, idling the main looper,
 * until the success callback has delivered a MartSearchItemDisplay.
 */
package app.mart

import android.os.Looper
import api.CallApi
import api.MartRepositoryImpl
import app.basket.di3.ServiceModule
import app.basket.repository.FavoriteRepository
import app.basket.repository.FavoriteRepositoryImpl
import app.mart.landing.MartLandingViewModel
import app.request.ShopSearchRequest
import backend.BackendStandIn
import host.PlainKeyStore
import mart.search2.MartSearchItemDisplay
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

/** The search inside one shop (the shop page's search box) through the mart controller, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MartShopSearchTest {

    private lateinit var backend: BackendStandIn
    private lateinit var controller: MartLandingViewModel

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // The map tells FeatureGraph which class to build for each interface the controller needs.
        controller = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()),
            mapOf(CallApi::class.java to MartRepositoryImpl::class.java, FavoriteRepository::class.java to FavoriteRepositoryImpl::class.java),
            listOf(ServiceModule())).get()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun searchInAShopListsOnlyItsMatchingProducts() {
        // Shop 201 holds both rice products.
        val result = search("rice", "201")
        assertEquals("Fresh Mart Sukhumvit", result.mart!!.shopName)
        // Both rice products, in the order the backend returns them.
        assertEquals(listOf("Jasmine rice 1 kg", "Jasmine rice"), result.mart!!.productList.map { it.productName })
    }

    @Test
    fun aShopWithoutTheProductListsNothing() {
        // Shop 202 still answers with a mart, since mart!! must not throw, but its product list is
        // empty.
        assertTrue(search("rice", "202").mart!!.productList.isEmpty())
    }

    private fun search(key: String, shopId: String): MartSearchItemDisplay {
        var result: MartSearchItemDisplay? = null
        // A failed search throws from the error callback instead of leaving result null until the
        // timeout.
        controller.postSearchItem(ShopSearchRequest(key, "13.7563", "100.5018", 20, 1, shopId), { result = it }, { throw it })
        val end = System.currentTimeMillis() + 10_000
        // The callback sets result on the main looper, so idling the looper is what lets this loop
        // end.
        while (result == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }
}
