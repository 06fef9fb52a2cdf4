package th.co.selrira.features.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.intent3.ActivityIntentFactory
import app.order.DeliveryPointTracker
import backend.BackendStandIn
import com.linecorp.lich.component.component
import host.PlainKeyStore
import java.net.HttpURLConnection
import java.net.URL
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
import th.co.selrira.features.search.activity.MainSearchActivity
import th.co.selrira.features.search.activity.MartSeeAllActivity
import th.co.selrira.features.search.activity.SearchSeeAllActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.`in`.robinhood.R

/** The main search screen, opened the way the home's search button opens it (its search facade), and a section's see-all. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class MainSearchScreenTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        SecureTokenStore(app).setAccessToken("access-1")
        // Both location permissions are granted before any screen opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // copy keeps the rest of the stored authentication config and turns on only these two
        // toggles.
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(foodServiceToggle = "ON", martServiceToggle = "ON") }
        // The delivery point the user picked (the search reads the tracker's previous point).
        CustomerDeliveryPointEntity(DeliveryPointEntity(latitude = "13.7563", longitude = "100.5018")).let {
            DeliveryPointTracker.getInstance().apply { updateCurrent(it); updatePrevious(it) }
        }
    }

    @After fun stop() = backend.stop()

    /**
     * The intent comes from the ActivityIntentFactory component with NORMAL.
     */
    private fun openSearch() = Robolectric.buildActivity(MainSearchActivity::class.java,
        app.component(ActivityIntentFactory).value.createIntent("NORMAL")).setup().get()

    @Test
    fun aKeywordListsTheShopsAndAnEmptyOneSearchesNothing() {
        val screen = openSearch()
        val field = screen.findViewById<EditText>(R.id.tvAutoComplete)
        field.setText("noodle")
        val results = screen.findViewById<RecyclerView>(R.id.rvSearchContent)
        // One keyword lists both a restaurant and a mart shop.
        await { texts(results).containsAll(listOf("Noodle House", "Fresh Mart Sukhumvit")) }

        field.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one search request was made, the one for noodle, so clearing the field sent
        // none.
        assertEquals(1, backend.log.count { it.startsWith("POST /home/v1/home/search") })
        // isShown is false once the results list or any of its parents is hidden.
        assertTrue("the last search's results stay under the recent keywords", !results.isShown)
    }

    @Test
    fun aKeywordThatFindsNothingSaysSo() {
        val screen = openSearch()
        screen.findViewById<EditText>(R.id.tvAutoComplete).setText("pizza")
        await { screen.findViewById<View>(R.id.csLayoutEmptyState).isShown }
        assertTrue(texts(screen.findViewById(R.id.csLayoutEmptyState)).contains("No results found"))
    }

    @Test
    fun aTappedResultOpensItsRestaurant() {
        val screen = openSearch()
        screen.findViewById<EditText>(R.id.tvAutoComplete).setText("noodle")
        val results = screen.findViewById<RecyclerView>(R.id.rvSearchContent)
        await { texts(results).contains("Noodle House") }
        var row = find(results, "Noodle House")!!
        // Climbs from the matching title to the first ancestor with a click listener, which is the
        // row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertEquals(LandingMerchantActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun theMartSectionsSeeAllListsItsShops() {
        val screen = openSearch()
        screen.findViewById<EditText>(R.id.tvAutoComplete).setText("mart")
        val results = screen.findViewById<RecyclerView>(R.id.rvSearchContent)
        await { texts(results).contains("Fresh Mart Sukhumvit") }
        // Child 0 is the first section. For this keyword its see-all arrow starts
        // MartSeeAllActivity rather than SearchSeeAllActivity.
        results.getChildAt(0).findViewById<View>(R.id.ivArrowSeeAll).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MartSeeAllActivity::class.java.name, next.component?.className)

        val seeAll = Robolectric.buildActivity(MartSeeAllActivity::class.java, next).setup().get()
        await { texts(seeAll.findViewById(R.id.rvMerchantList)).contains("Fresh Mart Sukhumvit") }
        // A null result means the full-screen loading fragment was removed once the list loaded.
        assertEquals("the loading dialog is closed", null, seeAll.supportFragmentManager.findFragmentByTag("FULL_SCREEN_LOADING_DIALOG_TAG"))
    }

    @Test
    fun theRecentKeywordsShow() {
        // The user searched "noodle" earlier.
        val c = URL(backend.url + "customer-profile/v1/customer/search/history").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"searchKey\":\"noodle\"}".toByteArray()) }
        // A status other than 200 means the seed failed, and the test stops before opening the
        // screen.
        assertEquals(200, c.responseCode)

        val screen = openSearch()
        await { texts(screen.findViewById(R.id.rvLastSearch)).contains("noodle") }
    }

    @Test
    fun aSectionsSeeAllListsItsShops() {
        val screen = openSearch()
        screen.findViewById<EditText>(R.id.tvAutoComplete).setText("noodle")
        val results = screen.findViewById<RecyclerView>(R.id.rvSearchContent)
        await { texts(results).contains("Noodle House") }
        // Child 0 here is the noodle section, whose see-all starts SearchSeeAllActivity.
        results.getChildAt(0).findViewById<View>(R.id.ivArrowSeeAll).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SearchSeeAllActivity::class.java.name, next.component?.className)

        val seeAll = Robolectric.buildActivity(SearchSeeAllActivity::class.java, next).setup().get()
        val list = seeAll.findViewById<RecyclerView>(R.id.rvSeeAllContent)
        // The see-all list must hold Pad Thai Corner as well as Noodle House.
        await { texts(list).containsAll(listOf("Noodle House", "Pad Thai Corner")) }
    }

    /**
     * Collects the text of every TextView, shown or hidden, in depth-first child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView found depth-first whose text equals the given text exactly, or
     * null if there is none.
     */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The limit is ten seconds of real time. idle() runs the main looper's due tasks, and the 20
     * ms sleep lets replies from other threads arrive.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The check runs once more after the loop, so a timeout fails the test with "timed out".
        assertTrue("timed out", done())
    }
}
