/*
 * Loads a mart shop through the app's own view model and opens its information screen with it, the
 * way the shop page does. A FeatureGraph supplies ShopViewModel with the real mart and favourite
 * repositories, which call BackendStandIn's local HTTP server for shop 201. Once the shop arrives,
 * ActivityIntentProvider turns the mapped shop detail into the intent that starts
 * ShopInfoActivity. The test then reads every visible text in the window and expects the name,
 * phone, address and opening hours among them.
 */
package th.co.selrira.view.activity.shopdetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.CallApi
import api.MartRepositoryImpl
import app.basket.di3.ServiceModule
import app.basket.repository.FavoriteRepository
import app.basket.repository.FavoriteRepositoryImpl
import app.common.enums.BannerType
import app.payment4.ActivityIntentProvider
import app.request.ShopLocationRequest
import backend.BackendStandIn
import host.PlainKeyStore
import mart.landing.ShopViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FeatureGraph

/** A merchant's information: the shop page's "more info" opens it through the app's router with the shop the backend sent. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class ShopInfoScreenTest {

    /**
     * A new server starts before each test and stops after it; start() sets the base-URL system
     * properties that the repositories call.
     */
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /**
     * Walks the view tree depth first and appends to the one shared list, so the texts come out in
     * tree order. isShown is false when the view or any ancestor is hidden, so text on hidden
     * screens is left out.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun theShopsInformationShowsItsPhoneAddressAndOpeningHours() {
        val graph = FeatureGraph(FeatureGraph.commonComponent(app),
            mapOf(CallApi::class.java to MartRepositoryImpl::class.java, FavoriteRepository::class.java to FavoriteRepositoryImpl::class.java),
            listOf(ServiceModule()))
        val shopPage = graph.get<ShopViewModel>()
        shopPage.loadProducts(ShopLocationRequest(201L, "13.7563", "100.5018"))
        // The shop loads off the main thread and is posted back to it. Each round idles the main
        // looper so that post can run, then sleeps 20 ms, for up to 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (shopPage.shopLiveData.value == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        val intent = ActivityIntentProvider().apply { init(app) }
            .createResultIntent(shopPage.mapShopDetail(shopPage.shopLiveData.value?.shop), BannerType.MART.name)
        val screen = Robolectric.buildActivity(ShopInfoActivity::class.java, intent).setup().get()
        // Runs the work that setup() queued on the main looper before any view is read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(screen.window.decorView)
        // Each string must equal one TextView's whole text, so "08:00 - 20:00" has to be a single
        // view. Order is not checked. The message prints every text found, so a failure shows what
        // the screen held.
        assertTrue(shown.toString(), shown.containsAll(listOf("Fresh Mart Sukhumvit", "021234567",
            "99 Sukhumvit Road, Khlong Toei Nuea, Watthana, Bangkok, 10110", "Monday", "08:00 - 20:00", "Tuesday")))
    }
}
