package th.co.selrira.features.landing

import android.app.Activity
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.home.HomeViewModel
import app.inject.profile.AccountFragment
import app.message.MessageTabsFragment
import app.myorder.OrderActivitiesFragment
import app.order.DeliveryPointTracker
import backend.BackendStandIn
import dialog.AdsPopupDialog
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FeatureGraph
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.features.landing.di.LandingModule
import th.co.selrira.features.landing.fragment.MainLandingFragment
import th.co.selrira.features.mart.activity.landing.MartLandingActivity
import th.co.selrira.features.search.activity.MainSearchActivity
import th.co.selrira.view.activity.WebViewActivity
import th.co.selrira.view.activity.landing.LandingActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import java.time.Duration

/** A signed-in user's home: the activity the sign-in routes to shows the backend's services, banners and restaurants. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class MainLandingScreenTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Opens the home as a signed-in user; the device grants location, so the activity builds its tabs. */
    private fun openHome(keptPoint: Boolean = true): MainLandingActivity {
        SecureTokenStore(app).setAccessToken("access-1")
        // The delivery point the user is at (chosen on the delivery-point screen, kept for the session).
        DeliveryPointTracker.getInstance().clear()
        if (keptPoint) DeliveryPointTracker.getInstance().updateCurrent(
            CustomerDeliveryPointEntity(DeliveryPointEntity(latitude = "13.7455", longitude = "100.534")))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7455; longitude = 100.534; time = System.currentTimeMillis() })
        }
        return Robolectric.buildActivity(MainLandingActivity::class.java, MainLandingActivity.createIntent(app)).setup().get()
    }

    private fun idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) }

    @Test
    fun aSignedInUserSeesServicesBannersAndRestaurants() = seesHome(openHome())

    /** No delivery point kept: the home tab takes the device's location fix and asks for the home's data with it. */
    @Test
    fun withNoDeliveryPointKeptTheHomeUsesTheDeviceLocation() = seesHome(openHome(keptPoint = false))

    private fun seesHome(home: MainLandingActivity) {
        var shown = emptyList<String>()
        repeat(100) {
            idle()
            shown = texts(home.window.decorView)
            if ("Pad Thai Corner" in shown) return@repeat
        }
        assertTrue(backend.log.toString(), backend.log.contains("GET /home/v2/home/landing"))
        // data.json's home: three service cards, the promotions banner row, and the nearby playlist's restaurants.
        assertTrue(shown.toString(), shown.containsAll(listOf("FOOD", "MART", "EXPRESS", "Promotions", "Restaurants near you", "Pad Thai Corner")))
    }

    @Test
    fun theBottomBarSwitchesTabs() {
        val home = openHome()
        repeat(10) { idle() }
        val bar = home.binding.rbNav.findViewById<RecyclerView>(th.`in`.robinhood.R.id.recycler_view)
        // The bar's rows in order: home, favourites, orders, messages, profile.
        for ((row, tab) in listOf(2 to OrderActivitiesFragment::class.java, 3 to MessageTabsFragment::class.java,
                4 to AccountFragment::class.java, 0 to MainLandingFragment::class.java)) {
            bar.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            repeat(5) { idle() }
            val shown = home.supportFragmentManager.fragments.filter { it.isVisible && it.id == home.binding.flSummaryMainLanding.id }
            assertEquals(listOf(tab), shown.map { it.javaClass })
        }
    }

    /** The bottom order card shows the ongoing order's live status; on the Orders tab (the card gone), the order's row follows its live document. */
    @Test
    fun theOrderCardShowsTheOngoingOrderAndItsOrdersRowFollowsTheStatus() {
        val home = openHome()
        for (i in 1..100) { idle(); if ("Noodle House" in texts(home.binding.flContainerOrderTracking)) break }
        assertEquals(listOf("1", "Finding a driver", "Noodle House"), texts(home.binding.flContainerOrderTracking))
        home.binding.rbNav.findViewById<RecyclerView>(th.`in`.robinhood.R.id.recycler_view).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val orders = { texts(home.supportFragmentManager.fragments.first { it is OrderActivitiesFragment }.requireView()) }
        for (i in 1..100) { idle(); if ("Finding a driver" in orders()) break }
        backend.orders.advance("ORD-1001")
        for (i in 1..100) { idle(); if ("Driver found" in orders()) break }
        assertTrue(orders().toString(), "Driver found" in orders())
    }

    /** The app bar's search item opens the main search (the presenter's clickSearch, through the search facade). */
    @Test
    fun theSearchItemOpensTheMainSearch() {
        val home = openHome()
        repeat(10) { idle() }
        home.findViewById<View>(th.`in`.robinhood.R.id.search).performClick()
        idle()
        assertEquals(MainSearchActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** Taps the home's service card of that name (its icon takes the tap). */
    private fun tapCard(home: MainLandingActivity, name: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == name) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var card: View? = null
        for (i in 1..100) { idle(); card = find(home.window.decorView); if (card != null) break }
        (card!!.parent as View).findViewById<View>(th.`in`.robinhood.R.id.ivService).performClick()
        idle()
    }

    /** The home's EXPRESS service card opens the Flutter-hosted express screen. */
    @Test
    fun theExpressCardOpensTheFlutterHostedExpressScreen() {
        tapCard(openHome(), "EXPRESS")
        val flutter = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == RobinhoodFlutterActivity::class.java.name }
        assertEquals("express" to "express", flutter?.getStringExtra("METHOD_CHANNEL_ID_EXTRA") to flutter?.getStringExtra("METHOD_NAME_EXTRA"))
    }

    /** No delivery point chosen yet: the MART card opens the mart, whose landing shows the shops around the home's point (the device's). */
    @Test
    fun theMartCardOpensTheMartAtTheHomesPoint() =
        serviceOpensAtTheHomesPoint("MART", MartLandingActivity::class.java, "GET /mart-landing/v1/mart-landing/landing/13.7455/100.534", "Shops near you")

    /** The FOOD card opens the signed-in food landing, which lists the restaurants at the home's point (the device's) with no point picked. */
    @Test
    fun theFoodCardOpensTheFoodLandingAtTheHomesPoint() =
        serviceOpensAtTheHomesPoint("FOOD", LandingActivity::class.java, "GET /landing/v1/landing/foodlanding/13.7455/100.534", "Pad Thai Corner")

    /** Taps the home's card (no point kept), starts the screen it opens and waits for its landing: asked at the home's point, showing [shown]. */
    private fun serviceOpensAtTheHomesPoint(card: String, screen: Class<out Activity>, request: String, shown: String) {
        tapCard(openHome(keptPoint = false), card)
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == screen.name }
        val landing = Robolectric.buildActivity(screen, intent).setup().get()
        for (i in 1..200) { idle(); if (shown in texts(landing.window.decorView)) break }
        assertTrue(backend.log.toString(), backend.log.any { it.startsWith(request) })
        assertTrue(texts(landing.window.decorView).toString(), shown in texts(landing.window.decorView))
    }

    /** A home banner whose action is a web view opens its page in the app's web page screen. */
    @Test
    fun aBannerWithAWebLinkOpensItInTheWebPageScreen() {
        val home = openHome()
        var banner: View? = null
        for (i in 1..100) { idle(); banner = home.window.decorView.findViewById(th.`in`.robinhood.R.id.ivBanner); if (banner?.isShown == true) break }
        // The banner's card takes the tap.
        generateSequence(banner) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
        val page = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == WebViewActivity::class.java.name }
        assertEquals("https://help.example/th/food-week", page?.getStringExtra("URL_EXTRA"))
    }

    /** With the front-end configuration's popup switched on, the home shows the backend's marketing popup; a tap on it opens its link and reports it seen. */
    @Test
    fun withThePopupSwitchedOnTheHomeShowsTheMarketingPopup() {
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(popupToggle = "ON") }
        val home = openHome()
        var popup: AdsPopupDialog? = null
        for (i in 1..100) {
            idle()
            popup = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AdsPopupDialog>().firstOrNull()
            if (popup?.dialog?.isShowing == true) break
        }
        assertTrue(backend.log.toString(), backend.log.contains("GET /marketing/v1/marketing/popup?function=HOME_LANDING"))
        popup!!.dialog!!.findViewById<View>(th.`in`.robinhood.R.id.cardContentLayout).performClick()
        idle()
        val link = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data != null }
        assertEquals("robinhoodth://foodlanding", link?.dataString)
        // The home's popup counter reports it seen, to be shown again ("don't show again" unticked).
        for (i in 1..100) { idle(); if (backend.received["PUT marketing/v1/marketing/popup"] != null) break }
        assertEquals("{\"popupId\":\"POP1\",\"showMsg\":true,\"seenPopup\":true}", backend.received["PUT marketing/v1/marketing/popup"]?.single().toString())
    }

    @Test
    fun badgesThatArriveAfterTheHomeClosesReachNoOne() {
        val home: HomeViewModel = FeatureGraph(FeatureGraph.commonComponent(app), modules = listOf(LandingModule())).get()
        var answered = false
        home.fetchNotifications({ answered = true }, { answered = true })
        home.dispose() // the home closes (its presenters' disposeController) while the badges are on their way
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(answered)
    }
}
