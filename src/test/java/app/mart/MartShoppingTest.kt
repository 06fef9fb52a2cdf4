/*
 * Runs the mart landing, a shop page and the product search through MartLandingViewModel and
 * ShopViewModel. Both come from one FeatureGraph built in setup, with the API and favourites bound
 * to their implementations. Results come back through callbacks or LiveData on the main looper, so
 * each test polls with await while idling it. The last test checks that disposeAll cuts off a
 * landing still on its way, so that neither of its callbacks runs.
 */
package app.mart

import android.os.Looper
import api.CallApi
import api.MartRepositoryImpl
import app.basket.di3.ServiceModule
import app.basket.repository.FavoriteRepository
import app.basket.repository.FavoriteRepositoryImpl
import app.mart.landing.MartLandingViewModel
import app.merchant.model.ProductListDisplay
import app.request.ProductListRequest
import app.request.SearchRequest
import app.request.ShopLocationRequest
import backend.BackendStandIn
import host.PlainKeyStore
import mart.landing.ShopViewModel
import mart.search2.MartSearchKeyDisplay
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

/** Mart shopping through the mart controller and the shop page's view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MartShoppingTest {

    private lateinit var backend: BackendStandIn
    /**
     * Shared by the tests, so each one takes the view model it needs from the same bindings.
     */
    private lateinit var graph: FeatureGraph

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        graph = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()),
            mapOf(CallApi::class.java to MartRepositoryImpl::class.java, FavoriteRepository::class.java to FavoriteRepositoryImpl::class.java),
            listOf(ServiceModule()))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun landingListsTheMartShops() {
        var landing: MartLandingDisplay? = null
        graph.get<MartLandingViewModel>().loadMartLanding("13.7563", "100.5018", { landing = it }, { throw it })
        await { landing != null }
        // single fails unless the landing holds exactly one section titled "Shops near you".
        val shops = landing!!.landList.single { it.title == "Shops near you" }.objectList.map { it.name }
        assertEquals(listOf("Daily Grocer", "Fresh Mart Sukhumvit"), shops) // nearest first
    }

    @Test
    fun shopPageShowsTheShopAndItsProducts() {
        val shopViewModel = graph.get<ShopViewModel>()
        // Results arrive through LiveData rather than callbacks, so the test polls the view
        // model's values.
        shopViewModel.loadProducts(ShopLocationRequest(201L, "13.7563", "100.5018"))
        // The shop's value marks the load as done; the categories are read only after it is set.
        await { shopViewModel.shopLiveData.value != null }
        assertEquals("Fresh Mart Sukhumvit", shopViewModel.shopLiveData.value!!.shop.shopName)
        assertEquals(listOf("Fruit", "Dry food"), shopViewModel.productCategoriesLiveData.value!!.map { it.productCategoryName })

        var products: ProductListDisplay? = null
        // Products of shop 201 with no category (null), read through the other view model from the
        // same graph.
        graph.get<MartLandingViewModel>().postProductInquiry(ProductListRequest(201L, null, 2L), { products = it }, { throw it })
        await { products != null }
        assertEquals(listOf("Instant noodles", "Jasmine rice 1 kg", "Jasmine rice"), products!!.products.map { it.productName })
        // The last product, the plain "Jasmine rice", carries a purchasing limit of 2.
        assertEquals(2, products!!.products.last().productAmountLimit.purchasingAmountLimit)
    }

    @Test
    fun searchFindsTheShopsHoldingTheProduct() {
        var result: MartSearchKeyDisplay? = null
        // With no shop id (null) the search spans the shops, and only Fresh Mart Sukhumvit holds
        // mango.
        graph.get<MartLandingViewModel>().postSearchKey(SearchRequest("mango", "13.7563", "100.5018", 20, 1, null), { result = it }, { throw it })
        await { result != null }
        assertEquals(listOf("Fresh Mart Sukhumvit"), result!!.martList.map { it.shopName })
        assertEquals(listOf("Mango"), result!!.martList.single().productList.map { it.productName })
    }

    @Test
    fun aLandingThatArrivesAfterItsScreenIsClearedReachesNoOne() {
        val mart = graph.get<MartLandingViewModel>()
        var answered = false
        mart.loadMartLanding("13.7563", "100.5018", { answered = true }, { answered = true })
        mart.disposeAll() // the mart landing's view model is cleared (onCleared) while the landing is on its way
        // A fixed 100 passes of about 20 ms each, roughly two seconds, give a late answer time to
        // arrive; answered stays false only if neither callback ran.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(answered)
    }

    /**
     * Fails as soon as the 10-second deadline passes while done is still false.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
