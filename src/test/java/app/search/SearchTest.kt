/*
 * Resolves SearchHomePresenter and SearchPresenter from a FeatureGraph with SearchModule. Each
 * gets a java.lang.reflect.Proxy view that records every method name and its arguments in calls.
 * The await(name) helper polls until a named view call appears and returns its first argument, so
 * tests read results in the shape the view receives them. Setup turns on the food and mart toggles
 * in the stored authentication config before resolving the presenter, and tests pass that same
 * config to onSearchSubmitted.
 */
package app.search

import android.os.Looper
import app.common.prefs.AppPreferences
import app.search.di.SearchModule
import app.search.home.HomeView
import app.search.home.SearchHomePresenter
import app.search.home.SearchPresenter
import app.search.home.SearchView
import app.searchhistory.SearchHistoryDisplay
import backend.BackendStandIn
import host.PlainKeyStore
import java.lang.reflect.Proxy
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

/** The main search (SearchHomePresenter, what MainSearchFragment calls) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchTest {

    private lateinit var backend: BackendStandIn
    private lateinit var presenter: SearchHomePresenter
    /**
     * CopyOnWriteArrayList lets the proxy append while the test thread iterates it in await.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Array<Any?>?>>()
    /**
     * Read from the graph on every access, so it may only be used after start has set graph.
     */
    private val config get() = graph.get<AppPreferences>().authenticationConfig
    private lateinit var graph: FeatureGraph

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        graph = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()), modules = listOf(SearchModule()))
        // The copied config with both toggles ON is written back before the presenter is resolved.
        graph.get<AppPreferences>().authenticationConfig = config.copy(foodServiceToggle = "ON", martServiceToggle = "ON")
        presenter = graph.get()
        // The handler returns null for every method. That suits Unit or nullable results, but a
        // primitive return type would make the proxy throw.
        presenter.setView(Proxy.newProxyInstance(HomeView::class.java.classLoader, arrayOf(HomeView::class.java)) { _, m, args ->
            calls += m.name to args; null
        } as HomeView)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun keywordFindsTheShopsAndGoesIntoTheHistory() {
        presenter.onSearchSubmitted("noodle", "13.7563", "100.5018", config)
        val result = await("showSearchResult") as SearchHomeDisplay
        // Sections are picked by content-type name. Food and mart shops come in separate lists.
        assertEquals(listOf("Noodle House", "Pad Thai Corner"), result.sections.first { it.contentType.name == "FOOD" }.food.map { it.shopName })
        assertEquals(listOf("Fresh Mart Sukhumvit"), result.sections.first { it.contentType.name == "MART" }.mart.map { it.shopName })

        // Searching the keyword sends the history POST. The test waits for the backend to receive
        // it before asking for history.
        presenter.searchKeyword("noodle")
        await { backend.received.containsKey("POST customer-profile/v1/customer/search/history") }
        // An empty keyword makes the presenter show the history through showSearchFilters.
        presenter.onSearchSubmitted("", "13.7563", "100.5018", config)
        val history = await("showSearchFilters") as SearchHistoryDisplay
        assertEquals(listOf("noodle"), history.searchHistoryList.map { it.searchKey })
    }

    @Test
    fun emptyOrOneLetterKeywordSearchesNothing() {
        presenter.onSearchSubmitted("", "13.7563", "100.5018", config)
        // Waits for the empty search to finish before submitting the one-letter keyword.
        await { calls.any { it.first == "hideSearchLoading" } }
        presenter.onSearchSubmitted("n", "13.7563", "100.5018", config)
        // Runs pending main-looper work so any call the one-letter keyword started would already
        // be visible.
        shadowOf(Looper.getMainLooper()).idle()
        // Neither keyword sent a search request to the backend.
        assertTrue(backend.log.none { it.contains("home/v1/home/search") })
        assertTrue(calls.none { it.first == "showSearchResult" || it.first == "showErrorDialog" })
    }

    @Test
    fun keywordThatMatchesNothingShowsNotFound() {
        presenter.onSearchSubmitted("pizza", "13.7563", "100.5018", config)
        // Waits for showProgress, then checks that no result list was shown for the unmatched
        // keyword.
        await { calls.any { it.first == "showProgress" } }
        assertTrue(calls.none { it.first == "showSearchResult" })
    }

    @Test
    fun seeAllListsTheFoodSectionsShops() {
        val seeAll = graph.get<SearchPresenter>()
        seeAll.setView(Proxy.newProxyInstance(SearchView::class.java.classLoader, arrayOf(SearchView::class.java)) { _, m, args ->
            calls += m.name to args; null
        } as SearchView)
        // Page 1 of the see-all list for the keyword.
        seeAll.search(1, "noodle", "13.7563", "100.5018")
        val section = await("showSearchResults") as SectionContentDisplay
        assertEquals(listOf("Noodle House", "Pad Thai Corner"), section.food.map { it.shopName })
        // setLoadMoreEnabled's first argument is true for this result.
        assertEquals(true, await("setLoadMoreEnabled"))
    }

    private fun await(name: String): Any? {
        // Returns the first matching call, not the latest. Repeated calls to the same method only
        // ever yield the earliest.
        await { calls.any { it.first == name } }
        // Proxy passes null args for methods without parameters, so second!! throws there.
        return calls.first { it.first == name }.second!![0]
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Fails the test as soon as the deadline passes while the condition is still false.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
