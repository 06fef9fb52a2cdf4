package app.mart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.common.prefs.SecureTokenStore
import app.order.DeliveryPointTracker
import app.pridenor.PrideNorNavigator
import backend.BackendStandIn
import com.linecorp.lich.component.component
import host.PlainKeyStore
import java.time.Duration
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
import th.co.selrira.features.mart.activity.landing.TelvoTraActivity
import th.co.selrira.features.mart.fragment.MartPlaylistSeeAllFragment
import th.co.selrira.features.mart.fragment.PrideNorLandingFragment
import th.co.selrira.features.mart.view.MartGridMenuView

/** The mart landing's "Shops near you" playlist, left for a shop's page and come back to: it still lists its shops. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class MartPlaylistBackTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        SecureTokenStore(app).setAccessToken("access-1")
        val point = CustomerDeliveryPointEntity(DeliveryPointEntity(latitude = "13.7455", longitude = "100.534"))
        DeliveryPointTracker.getInstance().updateCurrent(point)
        DeliveryPointTracker.getInstance().updatePrevious(point)
    }

    @After fun stop() = backend.stop()

    @Test
    fun backFromAShopsPageThePlaylistStillListsItsShops() {
        val intent = app.component(PrideNorNavigator).value.createIntentPrideNorDeeplink("NORMAL")
        val screen = Robolectric.buildActivity(TelvoTraActivity::class.java, intent).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(th.`in`.robinhood.mart.R.id.nav_host_fragment)!!
        await { drawn(host.requireView()) { it is MartGridMenuView && it.childCount == 2 } }
        click(host.requireView()) { it.parent is MartGridMenuView }
        await { host.childFragmentManager.primaryNavigationFragment is MartPlaylistSeeAllFragment }
        await { drawn(host.childFragmentManager.primaryNavigationFragment!!.requireView()) { it is TextView && it.text.toString() == "Daily Grocer" } }
        click(host.childFragmentManager.primaryNavigationFragment!!.requireView()) { it is TextView && it.text.toString() == "Fresh Mart Sukhumvit" }
        await { host.childFragmentManager.primaryNavigationFragment is PrideNorLandingFragment }
        await { drawn(screen.window.decorView) { it is TextView && it.text.toString() == "Mango" } }

        screen.onBackPressedDispatcher.onBackPressed()
        await { host.childFragmentManager.primaryNavigationFragment is MartPlaylistSeeAllFragment }
        // The playlist's view is made again and asks for its next page, which the backend has not got (1899): the shops stay shown.
        await { backend.log.count { it.startsWith("POST /mart-landing/v1/mart-landing/section/list") } == 2 }
        val playlist = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        await { drawn(playlist) { it is TextView && it.text.toString() == "Daily Grocer" } }
        assertTrue(drawn(playlist) { it is TextView && it.text.toString() == "Fresh Mart Sukhumvit" })
    }

    /** Clicks the first shown view that matches, or the clickable view holding it, as a tap does. */
    private fun click(root: View, match: (View) -> Boolean) {
        fun find(v: View): View? = if (!v.isShown) null else if (match(v)) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root)!!
        while (!target.isClickable) target = target.parent as View
        target.performClick()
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
