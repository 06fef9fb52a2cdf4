/*
 * Opens the home with an access token stored, obtains the order facade through the ScreenRouter
 * loader, asks it for the main order fragment and adds that fragment to the home's summary
 * container. The test then idles the main looper in 50 ms steps up to a hundred times, collecting
 * the text of every shown TextView, until the ongoing order's shop name appears.
 */
package order.mart.intent

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.prefs.SecureTokenStore
import app.myorder.OrderActivitiesFragment
import app.navigation3.ScreenRouter
import backend.BackendStandIn
import com.linecorp.lich.component.lazyComponent
import host.PlainKeyStore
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
import th.co.selrira.features.landing.activity.MainLandingActivity
import java.time.Duration

/** The home's orders tab: the order facade the home loads gives the My orders fragment, which lists the ongoing order. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class HomeOrdersTabTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun theOrdersTabListsTheOngoingOrder() {
        // The token is stored before the home is built, so it is already present when the home's
        // setup runs.
        SecureTokenStore(app).setAccessToken("access-1")
        val home = Robolectric.buildActivity(MainLandingActivity::class.java, MainLandingActivity.createIntent(app)).setup().get()
        // The tab the home's createFragment adds, from the facade it loads (ServiceLoader: OrderMartIntentFactory).
        val orderFacade by home.lazyComponent(ScreenRouter.loader)
        val tab = orderFacade.newInstanceMainOrderFragment(visibilityNavigationBarListener = home)
        assertTrue(tab is OrderActivitiesFragment)
        // commitNow attaches the fragment at once, so requireView works in the loop below.
        home.supportFragmentManager.beginTransaction().add(th.`in`.robinhood.R.id.flSummaryMainLanding, tab).commitNow()
        var shown = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30)
            shown = texts(tab.requireView())
            // return@repeat only ends the current round; the remaining rounds still run, idle and
            // read the texts again.
            if ("Noodle House" in shown) return@repeat
        }
        assertTrue(shown.toString(), "Noodle House" in shown) // ORD-1001, finding a driver
    }

    /**
     * Collects, depth first, the text of each TextView for which isShown is true, meaning it and
     * all its ancestors are visible and the view is attached.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }
}
