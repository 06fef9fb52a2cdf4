/*
 * Runs the mart screens end to end under Robolectric against a backend object. Each test starts
 * and stops that backend, and its request log feeds the waits and the failure messages. Before
 * each test, a token is stored and one delivery point is set as both the current and the previous
 * point. Screens are opened through MartShopNavigator intents, or by building the search and
 * merchant-list activities directly. The tests then poll with await until the request log, a view
 * model's LiveData or the shown view tree reaches the expected state.
 */
package th.co.selrira.features.mart

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.model.address.SavedAddress
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.user.UserProfileRequest
import app.order.DeliveryPointTracker
import app.pridenor.MartShopNavigator
import backend.BackendStandIn
import com.linecorp.lich.component.component
import host.PlainKeyStore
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
import th.co.selrira.features.mart.activity.landing.MartLandingActivity
import th.co.selrira.features.mart.activity.merchantlist.MerchantListActivity
import th.co.selrira.features.mart.fragment.MartLandingFragment
import th.co.selrira.features.mart.view.MartGridMenuView
import telvotra.MartLandingViewModel
import injection.MartSearchFragment
import mart.landing.ShopViewModel
import mart.landing.MartLandingViewModel2
import th.co.selrira.features.mart.activity.searchresult.MartSearchResultActivity
import th.co.selrira.features.mart.activity.searchresult.MartShopItemSearchResultActivity
import th.co.selrira.features.mart.fragment.MartShopLandingFragment
import th.co.selrira.features.mart.fragment.MartPlaylistSeeAllFragment
import th.co.selrira.features.basket.activity.BasketMenuModifierActivity

/** The mart landing, opened as the home's mart service opens it (the mart navigator's intent), asks the backend for its page state
 * and, from the delivery point the user is at, shows the mart shops around it; a shop's page opened on its own (as a favourite or a
 * link opens it) and the mart search screen show theirs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class MartScreensTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The key store is installed first, before the backend starts and before SecureTokenStore
        // is used.
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        SecureTokenStore(app).setAccessToken("access-1")
        // The delivery point the user is at (kept for the session), which the landing is asked for around, and the one last
        // chosen for the mart (kept by the delivery point screens), which the landing and a shop's page start from.
        val point = CustomerDeliveryPointEntity(DeliveryPointEntity(latitude = "13.7455", longitude = "100.534"))
        // The same point is used as both current and previous, so the landing request and a shop
        // page both start from one location.
        DeliveryPointTracker.getInstance().updateCurrent(point)
        DeliveryPointTracker.getInstance().updatePrevious(point)
    }

    @After fun stop() = backend.stop()

    @Test
    fun theMartLandingOpensFromTheHomesMartService() {
        // The navigator is resolved as a component of the application, and "NORMAL" is passed as
        // given.
        val intent = app.component(MartShopNavigator).value.createIntentMartShopDeeplink("NORMAL")
        val screen = Robolectric.buildActivity(MartLandingActivity::class.java, intent).setup().get()
        // This request is used as the sign that the landing has begun its calls; await fails after
        // ten seconds and prints the log.
        await { backend.log.any { it.startsWith("GET /mart-landing/v1/mart-landing/notification/display") } }
        // The activity hosts a navigation host fragment, and its primary navigation fragment is
        // the destination currently shown.
        val host = screen.supportFragmentManager.findFragmentById(th.`in`.robinhood.mart.R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MartLandingFragment)
    }

    @Test
    fun theMartLandingShowsTheShopsAroundTheDeliveryPoint() {
        val intent = app.component(MartShopNavigator).value.createIntentMartShopDeeplink("NORMAL")
        val screen = Robolectric.buildActivity(MartLandingActivity::class.java, intent).setup().get()
        // The landing path goes on with the delivery point's latitude and longitude, as the
        // request checked in the location-pick test shows.
        await { backend.log.any { it.startsWith("GET /mart-landing/v1/mart-landing/landing/") } }
        val host = screen.supportFragmentManager.findFragmentById(th.`in`.robinhood.mart.R.id.nav_host_fragment)!!
        // The landing's own view model (the fragment's; its store hands back the instance the fragment made).
        val landing = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[MartLandingViewModel::class.java]
        await { landing.getProductsLiveData().value != null }
        // single fails unless exactly one section has this title; the names keep the section's
        // object order.
        val shops = landing.getProductsLiveData().value!!.landList.single { it.title == "Shops near you" }.objectList.map { it.name }
        assertEquals(listOf("Fresh Mart Sukhumvit", "Daily Grocer"), shops)
        // The landing's list draws the section's title and a cell (the shop's picture) for each shop.
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        await { drawn(page) { it is TextView && it.text.toString() == "Shops near you" } }
        // The grid should hold exactly two cells, one for each shop in the section.
        assertTrue(drawn(page) { it is MartGridMenuView && it.childCount == 2 })
    }

    @Test
    fun aDeliveryPointPickedFromTheLandingsTitleIsTheOneTheLandingFollows() {
        val intent = app.component(MartShopNavigator).value.createIntentMartShopDeeplink("NORMAL")
        val screen = Robolectric.buildActivity(MartLandingActivity::class.java, intent).setup().get()
        val page = screen.window.decorView
        val title = th.`in`.robinhood.mart.R.id.tvToolbarLocation
        // Waiting for non-empty location text means the page has its delivery point before the
        // title is tapped.
        await { drawn(page) { it.id == title && (it as TextView).text.isNotEmpty() } }
        // Tapping the title starts the select screen for a result, which the next lines answer.
        click(page) { it.id == title }
        // The select screen hands back the place picked there, as its confirm does.
        val picked = SavedAddress(latitude = "13.7291", longitude = "100.535", savedAddrName = "Silom Complex")
        // Feeds RESULT_OK and the picked SavedAddress, under DELIVERY_POINT_DATA, back to the
        // request the tap started.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("DELIVERY_POINT_DATA", picked))
        // The landing must be requested again for the picked point's coordinates, written as path
        // segments in latitude/longitude order.
        await { backend.log.any { it.startsWith("GET /mart-landing/v1/mart-landing/landing/13.7291/100.535") } }
        // The toolbar must then show the picked place's savedAddrName.
        assertTrue(drawn(page) { it.id == title && (it as TextView).text.toString() == "Silom Complex" })
    }

    @Test
    fun aLandingCellOpensItsPlaylistWhereAShopOpensItsPageAndBackTheShopsStillShow() {
        val intent = app.component(MartShopNavigator).value.createIntentMartShopDeeplink("NORMAL")
        val screen = Robolectric.buildActivity(MartLandingActivity::class.java, intent).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(th.`in`.robinhood.mart.R.id.nav_host_fragment)!!
        // Waits for both shop cells to be shown before tapping, so the click has a target.
        await { drawn(host.requireView()) { it is MartGridMenuView && it.childCount == 2 } }
        // Taps the first shown child of the grid, which is its first cell; this opens the
        // section's see-all playlist.
        click(host.requireView()) { it.parent is MartGridMenuView }
        await { host.childFragmentManager.primaryNavigationFragment is MartPlaylistSeeAllFragment }
        val playlist = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        await { drawn(playlist) { it is TextView && it.text.toString() == "Daily Grocer" } }
        // Tapping a shop's name in the playlist opens that shop's page inside the same navigation
        // host.
        click(playlist) { it is TextView && it.text.toString() == "Fresh Mart Sukhumvit" }
        await { host.childFragmentManager.primaryNavigationFragment is MartShopLandingFragment }
        // The shop page's own ShopViewModel is read from its fragment's ViewModelStore.
        val shop = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[ShopViewModel::class.java]
        await { shop.shopLiveData.value != null }
        assertEquals("Fresh Mart Sukhumvit", shop.shopLiveData.value!!.shop.shopName)

        // Back pops the shop page and returns the host to the playlist.
        screen.onBackPressedDispatcher.onBackPressed()
        await { host.childFragmentManager.primaryNavigationFragment is MartPlaylistSeeAllFragment }
        // The playlist's view is made again and asks for its next page, which the backend has not got (1899): the shops stay shown.
        await { backend.log.count { it.startsWith("POST /mart-landing/v1/mart-landing/section/list") } == 2 }
        val again = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Both shop names must be shown again in the remade view.
        await { drawn(again) { it is TextView && it.text.toString() == "Daily Grocer" } }
        assertTrue(drawn(again) { it is TextView && it.text.toString() == "Fresh Mart Sukhumvit" })
    }

    /** Clicks the first shown view that matches, or the clickable view holding it, as a tap does. */
    private fun click(root: View, match: (View) -> Boolean) = tappable(root, match).performClick()

    /**
     * Searches depth first, in child order, over shown views only, so a view that is not shown
     * hides its whole subtree. The !! fails the test when nothing matches. The search then climbs
     * from the match to the nearest clickable view, so tapping a label taps its row. This expects
     * a clickable view at or above the match.
     */
    private fun tappable(root: View, match: (View) -> Boolean): View {
        fun find(v: View): View? = if (!v.isShown) null else if (match(v)) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root)!!
        while (!target.isClickable) target = target.parent as View
        return target
    }

    @Test
    fun aShopPageOpenedOnItsOwnShowsTheShop() {
        // The shop page is expected as the first destination, since its fragment is read straight
        // after setup.
        val intent = app.component(MartShopNavigator).value.createIntentMartShopLandingFragment("NORMAL", 201L, false)
        val screen = Robolectric.buildActivity(MartLandingActivity::class.java, intent).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(th.`in`.robinhood.mart.R.id.nav_host_fragment)!!
        // The cast fails the test if any other destination is shown.
        val page = host.childFragmentManager.primaryNavigationFragment as MartShopLandingFragment
        val shop = ViewModelProvider(page)[ShopViewModel::class.java]
        await { shop.shopLiveData.value != null }
        assertEquals("Fresh Mart Sukhumvit", shop.shopLiveData.value!!.shop.shopName)
    }

    @Test
    fun aProductRowOnTheShopPageOpensTheProductScreen() {
        // A signed-in user (a profile with a name); a guest gets the register prompt instead.
        AppPreferences(app).customerProfile = UserProfileRequest("Somsak", "Jaidee", "", "", false)
        val intent = app.component(MartShopNavigator).value.createIntentMartShopLandingFragment("NORMAL", 201L, false)
        val screen = Robolectric.buildActivity(MartLandingActivity::class.java, intent).setup().get()
        val page = screen.window.decorView
        // The product row appears only once the shop's products have loaded and been drawn.
        await { drawn(page) { it is TextView && it.text.toString() == "Mango" } }
        // The row shows available (a tap on a disabled row does nothing on a device).
        val row = tappable(page) { it is TextView && it.text.toString() == "Mango" }
        // The row must be enabled and fully opaque (alpha 1) before the click is made.
        assertTrue(row.isEnabled && row.alpha == 1f)
        row.performClick()
        // peek leaves the intent in place, and nextStartedActivity then takes it to check its
        // class.
        await { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(BasketMenuModifierActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theShopPagesSearchSearchesTheShopAndShowsItsProducts() {
        val intent = app.component(MartShopNavigator).value.createIntentMartShopLandingFragment("NORMAL", 201L, false)
        val shop = Robolectric.buildActivity(MartLandingActivity::class.java, intent).setup().get()
        await { drawn(shop.window.decorView) { it is TextView && it.text.toString() == "Mango" } }
        // The in-shop search button starts MartShopItemSearchResultActivity, which is built here
        // from the started intent.
        click(shop.window.decorView) { it is TextView && it.text.toString() == "Search in this shop" }
        val search = Robolectric.buildActivity(MartShopItemSearchResultActivity::class.java, shadowOf(shop).nextStartedActivity).setup().get()
        // Setting the text is what drives the search. "jasmine" should list the rice product, and
        // "chocolate" should show the empty-result message.
        search.findViewById<TextView>(th.`in`.robinhood.R.id.tvAutoComplete).text = "jasmine"
        await { drawn(search.window.decorView) { it is TextView && it.text.toString() == "Jasmine rice 1 kg" } }
        search.findViewById<TextView>(th.`in`.robinhood.R.id.tvAutoComplete).text = "chocolate"
        await { drawn(search.window.decorView) { it is TextView && it.text.toString() == "No results found" } }
    }

    @Test
    fun theMartSearchListsTheShopsHoldingTheProduct() {
        val screen = Robolectric.buildActivity(MartSearchResultActivity::class.java,
            MartSearchResultActivity.createIntent(app, "mango")).setup().get()
        // single fails unless exactly one MartSearchFragment is attached; the view model is read
        // from that fragment.
        val search = ViewModelProvider(screen.supportFragmentManager.fragments.single { it is MartSearchFragment })[MartLandingViewModel2::class.java]
        await { search.productLiveData.value != null }
        // martList gives one entry per shop holding a match for "mango", and one shop is expected.
        assertEquals(listOf("Fresh Mart Sukhumvit"), search.productLiveData.value!!.martList.map { it.shopName })
        // The result list draws the shop's row.
        await { drawn(screen.window.decorView) { it is TextView && it.text.toString() == "Fresh Mart Sukhumvit" } }
    }

    @Test
    fun aProductFoundByTheMartSearchOpensTheProductScreen() {
        // A signed-in user with an empty basket: the product opens, with no "start a new basket?" sheet.
        AppPreferences(app).customerProfile = UserProfileRequest("Somsak", "Jaidee", "", "", false)
        val screen = Robolectric.buildActivity(MartSearchResultActivity::class.java,
            MartSearchResultActivity.createIntent(app, "mango")).setup().get()
        // The product text is shown inside the results, so the click below reaches its clickable
        // row.
        await { drawn(screen.window.decorView) { it is TextView && it.text.toString() == "Mango" } }
        click(screen.window.decorView) { it is TextView && it.text.toString() == "Mango" }
        await { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(BasketMenuModifierActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aShopPageOpenedFromTheMartSearchIsLeftByBack() {
        val search = Robolectric.buildActivity(MartSearchResultActivity::class.java,
            MartSearchResultActivity.createIntent(app, "mango")).setup().get()
        // csShop is the view id of a shop's row in the search results.
        await { drawn(search.window.decorView) { it.id == th.`in`.robinhood.mart.R.id.csShop } }
        click(search.window.decorView) { it.id == th.`in`.robinhood.mart.R.id.csShop }
        // The shop activity is built from the intent the row started. Back finishing it shows that
        // the shop page was the activity's only page.
        val shop = Robolectric.buildActivity(MartLandingActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        shop.onBackPressedDispatcher.onBackPressed()
        assertTrue(shop.isFinishing)
    }

    @Test
    fun aMerchantListsShopButtonOpensTheShop() {
        // Location permissions are granted before the merchant list is created.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val list = Robolectric.buildActivity(MerchantListActivity::class.java, MerchantListActivity.createIntent(app, "1")).setup().get()
        val shopNow = { v: View -> v is TextView && v.text.toString() == "Shop now" }
        await { drawn(list.window.decorView, shopNow) }
        click(list.window.decorView, shopNow)
        // The safe calls turn a missing started activity into a failed comparison with null.
        assertEquals(MartLandingActivity::class.java.name, shadowOf(list).nextStartedActivity?.component?.className)
    }

    /**
     * True if this view is shown and either matches or has a shown descendant that matches.
     */
    private fun drawn(view: View, match: (View) -> Boolean): Boolean = view.isShown && (match(view) ||
        view is ViewGroup && (0 until view.childCount).any { drawn(view.getChildAt(it), match) })

    /**
     * Polls for up to ten seconds. Each round runs 50 ms of the paused main looper, then sleeps 20
     * ms of real time so that background work can post back. It asserts done() once more at the
     * end, so a timeout reports the backend's request log.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out: " + backend.log, done())
    }
}
