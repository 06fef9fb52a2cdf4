package th.co.selrira.features.favorite

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address3.CustomerDeliveryPointEntity
import app.common.prefs.AppPreferences
import app.feature4.AddressFeature
import com.linecorp.lich.component.component
import app.address3.DeliveryPointEntity
import app.common.prefs.SecureTokenStore
import app.order.DeliveryPointTracker
import backend.BackendStandIn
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
import th.co.selrira.features.favorite.activity.FavoriteActivity
import androidx.lifecycle.ViewModelProvider
import app.pridenor.MartShopNavigator
import mart.landing.ShopViewModel
import th.co.selrira.features.mart.activity.landing.MartLandingActivity
import th.co.selrira.features.mart.fragment.MartShopLandingFragment
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import app.deliverypoint.LandingDataDisplay
import th.`in`.robinhood.favorite.R

/** The favourite shops (the home's favourites tab and the favourites screen): the shops the user keeps as favourites at the backend, and taking one off. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class FavoriteScreensTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        SecureTokenStore(app).setAccessToken("access-1")
        // The delivery point the user is at (kept for the session), which the list is asked for around.
        DeliveryPointTracker.getInstance().updateCurrent(
            CustomerDeliveryPointEntity(DeliveryPointEntity(latitude = "13.7455", longitude = "100.534")))
        // The user made two restaurants favourites earlier.
        listOf(101, 103).forEach { favourite(it) }
    }

    @After fun stop() = backend.stop()

    @Test
    fun favouriteShopsAreListedAndOneIsTakenOff() {
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java, FavoriteActivity.createIntent(app, false, "FOOD")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvCybeZaList)
        await { names(list).size == 2 }
        assertEquals(listOf("Noodle House", "Pad Thai Corner"), names(list))

        list.getChildAt(0).findViewById<View>(R.id.ivFavorite).performClick()
        await { names(list) == listOf("Pad Thai Corner") }
        assertTrue(backend.log.toString(), backend.log.any { it.startsWith("DELETE /customer-profile/v1/customer/favorite/shop/101") })

        // A row opens that restaurant's page.
        list.getChildAt(0).performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(LandingMerchantActivity::class.java.name, page.component?.className)
        assertEquals(103L, page.getParcelableExtra<LandingDataDisplay>("display")?.id)

        // The page's heart takes it off too; back on the list, the page's result drops its row.
        val restaurant = Robolectric.buildActivity(LandingMerchantActivity::class.java, page).setup().get()
        val heart = restaurant.findViewById<View>(th.`in`.robinhood.R.id.ivFavorite)
        await { heart.hasOnClickListeners() }
        heart.performClick()
        await { shadowOf(restaurant).resultCode == 101 }
        shadowOf(screen).receiveResult(page, shadowOf(restaurant).resultCode, shadowOf(restaurant).resultIntent)
        await { names(list).isEmpty() }
        assertTrue(backend.log.toString(), backend.log.any { it.startsWith("DELETE /customer-profile/v1/customer/favorite/shop/103") })
    }

    @Test
    fun theHomesFavouritesTabListsTheFavouriteRestaurants() {
        // The app's configuration turns the food service on (the tab shows one page a service that is on).
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(foodServiceToggle = "ON") }
        val home = Robolectric.buildActivity(MainLandingActivity::class.java, MainLandingActivity.createIntent(app)).setup().get()
        // The home's favourites tab, from the facade the activity loads it with (createFragment: favoriteFacade).
        val tab = app.component(AddressFeature.component).value.createFragment()
        home.supportFragmentManager.beginTransaction().add(th.`in`.robinhood.R.id.flSummaryMainLanding, tab).commitNow()
        await { tab.view?.findViewById<RecyclerView>(R.id.rvCybeZaList)?.let { names(it).size == 2 } == true }
        assertEquals(listOf("Noodle House", "Pad Thai Corner"), names(tab.requireView().findViewById(R.id.rvCybeZaList)))
    }

    @Test
    fun aShopMadeAFavouriteOnItsPageIsListed() {
        // The mart shop page (as the mart search, the landing or a shop link opens it): its heart makes the shop a favourite.
        DeliveryPointTracker.getInstance().updatePrevious(DeliveryPointTracker.getInstance().current!!)
        val intent = app.component(MartShopNavigator).value.createIntentMartShopLandingFragment("NORMAL", 201L, false)
        val shopScreen = Robolectric.buildActivity(MartLandingActivity::class.java, intent).setup().get()
        val host = shopScreen.supportFragmentManager.findFragmentById(th.`in`.robinhood.mart.R.id.nav_host_fragment)!!
        val page = host.childFragmentManager.primaryNavigationFragment as MartShopLandingFragment
        val shop = ViewModelProvider(page)[ShopViewModel::class.java]
        await { shop.shopLiveData.value?.shop?.favoriteStatus == "UNFAVORITE" }
        val heart = page.requireView().findViewById<View>(R.id.ivFavorite)
        assertTrue("a signed-in user's shop page shows its heart", heart.isShown)
        heart.performClick()
        await { shop.shopLiveData.value?.shop?.favoriteStatus == "FAVORITE" }
        // The page hands the change back to whoever opened it (the favourites list refreshes on it).
        await { shadowOf(shopScreen).resultCode == 101 }

        val screen = Robolectric.buildActivity(FavoriteActivity::class.java, FavoriteActivity.createIntent(app, false, "MART")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvCybeZaList)
        await { names(list) == listOf("Fresh Mart Sukhumvit") }
    }

    private fun names(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvShopName)?.text?.toString() }

    private fun favourite(shopId: Int) {
        val c = URL(backend.url + "customer-profile/v1/customer/favorite/shop").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"shopId\":$shopId}".toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
