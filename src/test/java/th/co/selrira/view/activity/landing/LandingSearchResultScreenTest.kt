/*
 * Tests LandingSearchResultActivity: a typed keyword posts a search and lists the shops found, a
 * one-letter keyword shows recent keywords without searching, a failed next page is asked for
 * again with the same page number, and the home playlist's see-all starts the screen, whose first
 * row opens that shop. Setup stores an access token and a current delivery point in
 * DeliveryPointTracker before any screen is built. backend.received maps a method and path to the
 * list of JSON bodies it got, which is how the tests count and read searches.
 */
package th.co.selrira.view.activity.landing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.common.prefs.SecureTokenStore
import app.consent.model2.SearchItemType
import app.deliverypoint.LandingDataDisplay
import app.order.DeliveryPointTracker
import backend.BackendStandIn
import host.PlainKeyStore
import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import app.landing.PlaylistSectionSeeAll
import banner.carousel.LandingAdapter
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
import th.co.selrira.common.view.custom.CustomCommonSearch
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.features.landing.fragment.MainLandingFragment
import java.time.Duration

/** The food search screen: a keyword typed in the search box lists the backend's shops; the home playlist's see-all lists its section. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class LandingSearchResultScreenTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install(); backend = BackendStandIn().start()
        SecureTokenStore(app).setAccessToken("access-1")
        DeliveryPointTracker.getInstance().updateCurrent(
            CustomerDeliveryPointEntity(DeliveryPointEntity(latitude = "13.7455", longitude = "100.534")))
    }
    @After fun stop() = backend.stop()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * Up to 100 rounds of 100 ms looper time and 30 ms sleep; returns from waitFor as soon as text
     * is shown, or else returns the last reading so the caller's assertion prints it.
     */
    private fun waitFor(screen: LandingSearchResultActivity, text: String): List<String> {
        var shown = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30)
            shown = texts(screen.window.decorView)
            if (text in shown) return shown
        }
        return shown
    }

    @Test
    fun aKeywordListsTheShopsFound() {
        val screen = Robolectric.buildActivity(LandingSearchResultActivity::class.java,
            LandingSearchResultActivity.createIntent(app, LandingDataDisplay(), SearchItemType.LANDING_SEARCH_BOX_TYPE)).setup().get()
        // Only this test lets the screen settle for 500 ms of looper time before typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val box = screen.findViewById<CustomCommonSearch>(th.`in`.robinhood.R.id.customSearch).getAutoCompleteTextView()
        // Setting the box's text is what starts the search here; no submit action is sent.
        box.setText("noodle")
        val shown = waitFor(screen, "Pad Thai Corner")
        assertTrue(backend.log.toString(), backend.received.containsKey("POST landing/v2/landing/search"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Noodle House", "Pad Thai Corner")))
        // The third shop, which the see-all test lists, is absent, showing that this list is the
        // search result.
        assertTrue(shown.toString(), "Green Curry Kitchen" !in shown)
    }

    @Test
    fun aOneLetterKeywordShowsTheRecentKeywordsInsteadOfSearching() {
        val screen = Robolectric.buildActivity(LandingSearchResultActivity::class.java,
            LandingSearchResultActivity.createIntent(app, LandingDataDisplay(), SearchItemType.LANDING_SEARCH_BOX_TYPE)).setup().get()
        val box = screen.findViewById<CustomCommonSearch>(th.`in`.robinhood.R.id.customSearch).getAutoCompleteTextView()
        box.setText("noodle")
        waitFor(screen, "Noodle House")
        // Opening a result keeps the keyword as a recent one.
        screen.findViewById<RecyclerView>(th.`in`.robinhood.R.id.rvItemMenuResult).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        box.setText("n")
        val shown = waitFor(screen, "noodle")
        // Exactly one search body, the one for noodle; the one-letter keyword added none.
        assertEquals(1, backend.received["POST landing/v2/landing/search"]?.size)
        assertTrue(shown.toString() + backend.log, "noodle" in shown && "Noodle House" !in shown)
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        val screen = Robolectric.buildActivity(LandingSearchResultActivity::class.java,
            LandingSearchResultActivity.createIntent(app, LandingDataDisplay(), SearchItemType.LANDING_SEARCH_BOX_TYPE)).setup().get()
        screen.findViewById<CustomCommonSearch>(th.`in`.robinhood.R.id.customSearch).getAutoCompleteTextView().setText("noodle")
        waitFor(screen, "Pad Thai Corner")
        // Reads the pageNumber of each search body in the order received.
        val pages = { backend.received["POST landing/v2/landing/search"].orEmpty().map { it.asJsonObject.get("pageNumber").asInt } }
        // The next page, as a scroll to the list's end asks for it (loadNextPage's search-box path), fails once and is asked again.
        backend.maintenance.on = true
        screen.presenter.validateSearchText(true, "noodle")
        // Waits for the second search body, then runs 10 more rounds so the failed reply is
        // handled before maintenance is turned off.
        repeat(50) { if (pages().size < 2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
        backend.maintenance.on = false
        // The same call again, now with maintenance off; the third body is awaited below.
        screen.presenter.validateSearchText(true, "noodle")
        repeat(50) { if (pages().size < 3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } }
        // Page 1 from the keyword, page 2 that failed, then page 2 again rather than 3: the page
        // number did not move on the failure.
        assertEquals(listOf(1, 2, 2), pages())
    }

    @Test
    fun theHomesSeeAllListsThePlaylistAndOpensAShop() {
        // The home, as MainLandingScreenTest opens it: its playlist's see-all starts this screen.
        val home = Robolectric.buildActivity(MainLandingActivity::class.java, MainLandingActivity.createIntent(app)).setup().get()
        // Location is granted after the home is built but before the home fragment is added.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7455; longitude = 100.534; time = System.currentTimeMillis() })
        }
        val fragment = MainLandingFragment.newInstance()
        // commitNow attaches the fragment synchronously, so its see-all callback can be called on
        // the next line.
        home.supportFragmentManager.beginTransaction().add(th.`in`.robinhood.R.id.flSummaryMainLanding, fragment).commitNow()
        // The callback is called directly with the NEARBY_RESTAURANTS section instead of tapping a
        // see-all button.
        fragment.onCallbackSeeAllData(PlaylistSectionSeeAll(sectionName = "NEARBY_RESTAURANTS"))
        var started: android.content.Intent? = null
        // Each round drains the home's started-activity queue and keeps the first search-screen
        // intent, for up to 100 rounds of 50 ms looper time and 30 ms sleep.
        repeat(100) { if (started == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30)
            started = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == LandingSearchResultActivity::class.java.name } } }

        // Built from the captured intent, so the screen gets the extras the home put in for the
        // section.
        val screen = Robolectric.buildActivity(LandingSearchResultActivity::class.java, started!!).setup().get()
        val shown = waitFor(screen, "Green Curry Kitchen")
        assertTrue(shown.toString(), shown.containsAll(listOf("Restaurants near you", "Noodle House", "Green Curry Kitchen")))
        // A result opens the shop's page with the shop the row shows.
        val list = screen.findViewById<RecyclerView>(th.`in`.robinhood.R.id.rvItemMenuResult)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity", opened.component?.className)
        // The first adapter item's shopId must equal the id of the LandingDataDisplay sent as the
        // display extra.
        assertEquals((list.adapter as LandingAdapter).getItems()[0].shopId, opened.getParcelableExtra<LandingDataDisplay>("display")?.id)
    }
}
