package th.co.selrira.features.mart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.common.prefs.SecureTokenStore
import app.order.DeliveryPointTracker
import app.pridenor.PrideNorNavigator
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
import th.co.selrira.features.mart.activity.landing.TelvoTraActivity
import th.co.selrira.features.mart.fragment.TelvoTraFragment
import th.co.selrira.features.mart.view.MartGridMenuView
import telvotra.TelvoTraViewModel

/** The mart landing, opened as the home's mart service opens it (the mart navigator's intent), asks the backend for its page state
 * and, from the delivery point the user is at, shows the mart shops around it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class MartLandingScreenTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        SecureTokenStore(app).setAccessToken("access-1")
        // The delivery point the user is at (kept for the session), which the landing is asked for around.
        DeliveryPointTracker.getInstance().updateCurrent(
            CustomerDeliveryPointEntity(DeliveryPointEntity(latitude = "13.7455", longitude = "100.534")))
    }

    @After fun stop() = backend.stop()

    @Test
    fun theMartLandingOpensFromTheHomesMartService() {
        val intent = app.component(PrideNorNavigator).value.createIntentPrideNorDeeplink("NORMAL")
        val screen = Robolectric.buildActivity(TelvoTraActivity::class.java, intent).setup().get()
        await { backend.log.any { it.startsWith("GET /mart-landing/v1/mart-landing/notification/display") } }
        val host = screen.supportFragmentManager.findFragmentById(th.`in`.robinhood.mart.R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TelvoTraFragment)
    }

    @Test
    fun theMartLandingShowsTheShopsAroundTheDeliveryPoint() {
        // The delivery point last chosen for the mart (kept by the delivery point screens), which the landing starts from.
        DeliveryPointTracker.getInstance().updatePrevious(
            CustomerDeliveryPointEntity(DeliveryPointEntity(latitude = "13.7455", longitude = "100.534")))
        val intent = app.component(PrideNorNavigator).value.createIntentPrideNorDeeplink("NORMAL")
        val screen = Robolectric.buildActivity(TelvoTraActivity::class.java, intent).setup().get()
        await { backend.log.any { it.startsWith("GET /mart-landing/v1/mart-landing/landing/") } }
        val host = screen.supportFragmentManager.findFragmentById(th.`in`.robinhood.mart.R.id.nav_host_fragment)!!
        // The landing's own view model (the fragment's; its store hands back the instance the fragment made).
        val landing = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[TelvoTraViewModel::class.java]
        await { landing.getProductsLiveData().value != null }
        val shops = landing.getProductsLiveData().value!!.landList.single { it.title == "Shops near you" }.objectList.map { it.name }
        assertEquals(listOf("Fresh Mart Sukhumvit", "Daily Grocer"), shops)
        // The landing's list draws the section's title and a cell (the shop's picture) for each shop.
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        await { drawn(page) { it is TextView && it.text.toString() == "Shops near you" } }
        assertTrue(drawn(page) { it is MartGridMenuView && it.childCount == 2 })
    }

    private fun drawn(view: View, match: (View) -> Boolean): Boolean = view.isShown && (match(view) ||
        view is ViewGroup && (0 until view.childCount).any { drawn(view.getChildAt(it), match) })

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out: " + backend.log, done())
    }
}
