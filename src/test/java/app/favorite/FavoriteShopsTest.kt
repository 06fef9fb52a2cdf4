/*
 * Takes the favourite view models from FeatureGraph, built over the common component with
 * FavoriteModule and with FavoriteRepository bound to FavoriteRepositoryImpl, and checks adds, the
 * list and a delete against BackendStandIn. Every call reports through callbacks on the
 * component's schedulers, so each step waits in await before the next one starts. That keeps the
 * order of the adds and of the list reads fixed.
 */
package app.favorite

import android.os.Looper
import app.basket.repository.FavoriteRepository
import app.basket.repository.FavoriteRepositoryImpl
import app.favorite.inject.FavoriteModule
import app.favorite.ota.FavoriteShopDisplay
import app.order.request.AddFavoriteShopRequest
import app.order7.FavoriteShopRequest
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

/**
 * Favourite shops through the favourite controllers (FavoriteShopActionViewModel, FavoriteShopListViewModel: what the
 * favourites list's presenter, app.superapp.view.FavoriteShopPresenter, calls) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FavoriteShopsTest {

    private lateinit var backend: BackendStandIn
    private lateinit var graph: FeatureGraph

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // The map names the implementation the graph uses wherever FavoriteRepository is needed.
        graph = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()),
            mapOf(FavoriteRepository::class.java to FavoriteRepositoryImpl::class.java), listOf(FavoriteModule()))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun addedShopIsListedUntilRemoved() {
        val actions = graph.get<FavoriteShopActionViewModel>()
        var added = 0
        actions.addFavoriteShop(AddFavoriteShopRequest(101L, 11L, "FOOD"), { added++ }, { throw it })
        // Waiting after each add fixes the order in which the backend receives them: shop 101
        // before shop 103.
        await { added == 1 }
        actions.addFavoriteShop(AddFavoriteShopRequest(103L, 13L, "FOOD"), { added++ }, { throw it })
        await { added == 2 }
        // Shop 101 is Noodle House and 103 is Pad Thai Corner, as the delete below confirms.
        assertEquals(listOf("Noodle House", "Pad Thai Corner"), list().shopsList.map { it.shopName })

        var removed = false
        actions.deleteFavoriteShop(101L, "FOOD", { removed = true }, { throw it })
        await { removed }
        // Deleting shop 101 leaves only shop 103.
        assertEquals(listOf("Pad Thai Corner"), list().shopsList.map { it.shopName })
    }

    @Test
    fun noFavouritesGivesAnEmptyList() {
        // Each test starts a new BackendStandIn in start(), and with nothing added this test
        // expects no shops.
        assertTrue(list().shopsList.isEmpty())
    }

    private fun list(): FavoriteShopDisplay {
        var display: FavoriteShopDisplay? = null
        // A FavoriteShopListViewModel is taken from the graph for every read, and the rethrowing
        // error callback makes a failed fetch fail the test.
        graph.get<FavoriteShopListViewModel>().fetchFavoriteShopList(FavoriteShopRequest("13.7563", "100.5018", 0, "FOOD"), { display = it }, { throw it })
        await { display != null }
        return display!!
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // The deadline is asserted before each pass, so a timeout fails inside the loop rather
            // than after it.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
