/*
 * Tests LandingMerchantActivity and the screens around it: the home's restaurant card opens it,
 * its menu comes from a merchant request with the shop id and the delivery point, a dish opens
 * MenuModifierActivity whose add button posts a basket line, and closing that screen stops the
 * order-status requests. A screen that another screen starts is built from the recorded intent.
 * await pumps the main looper until a condition on the shown texts holds or 10 s pass, and tapText
 * clicks the nearest clickable ancestor of a TextView with the exact text.
 */
package th.co.selrira.view.activity.landingmerchant

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address3.CustomerDeliveryPointEntity
import app.basket2.OrderMenuDisplay
import app.consent.model2.MenuAction
import app.address3.DeliveryPointEntity
import app.consent.model2.EntryPoint
import app.consent.model2.ScreenSource
import app.deliverypoint.LandingDataDisplay
import app.common.prefs.SecureTokenStore
import app.order.DeliveryPointTracker
import app.ordering.OrderListDisplay
import app.ordering.OrderingProcessDisplay
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import th.`in`.robinhood.R
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.features.landing.fragment.MainLandingFragment
import th.co.selrira.view.activity.basket.BasketActivity
import th.co.selrira.view.activity.menumodifier.MenuModifierActivity

/** The restaurant page the home opens: its menu from the backend; a dish opens the menu-options screen, which adds it to the basket. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class LandingMerchantScreenTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install(); backend = BackendStandIn().start()
        // These coordinates are what the merchant request carries as deliveryLatitude and
        // deliveryLongitude, as the menu test checks.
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
     * Each pass reads shown afresh and asserts the deadline before idling, so a timeout fails with
     * the last texts and the backend log; otherwise the looper is idled and the thread sleeps 20
     * ms.
     */
    private fun await(shown: () -> List<String>, what: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what(shown())) {
            assertTrue("timed out: ${shown()} ${backend.log}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    /** Opens the page as the home's restaurant card does, and waits for its menu. */
    private fun openNoodleHouse() = Robolectric.buildActivity(LandingMerchantActivity::class.java,
        LandingMerchantActivity.createIntent(app, LandingDataDisplay(id = 101, name = "Noodle House"), EntryPoint.MAIN_LANDING,
            source = ScreenSource.HOME_SCREEN)).setup().get().also { page ->
        await({ texts(page.window.decorView) }) { "Tom yum noodles" in it }
    }

    @Test
    fun aRestaurantOnTheHomeOpensItsPage() {
        // Only this test stores an access token, and it does so before the home is built.
        SecureTokenStore(app).setAccessToken("access-1")
        val home = Robolectric.buildActivity(MainLandingActivity::class.java, MainLandingActivity.createIntent(app)).setup().get()
        // As MainLandingScreenTest: location granted, the home tab added the way the activity adds it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7455; longitude = 100.534; time = System.currentTimeMillis() })
        }
        // commitNow adds the home fragment synchronously, so it starts with location already set
        // up.
        home.supportFragmentManager.beginTransaction().add(R.id.flSummaryMainLanding, MainLandingFragment.newInstance()).commitNow()
        await({ texts(home.window.decorView) }) { "Pad Thai Corner" in it }
        tapText(home.window.decorView, "Pad Thai Corner")
        // Waiting for the tapped restaurant's dish shows the page got that shop and not the one
        // openNoodleHouse opens.
        val page = Robolectric.buildActivity(LandingMerchantActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        await({ texts(page.window.decorView) }) { "Pad thai with shrimp" in it }
    }

    @Test
    fun openingARestaurantShowsItsMenu() {
        val page = openNoodleHouse()
        assertTrue(texts(page.window.decorView).containsAll(listOf("Noodles", "Boat noodles", "60", "Tom yum noodles", "70")))
        // The body is compared as an exact string, with shopId 101 from openNoodleHouse and the
        // tracker's coordinates as strings, so a change in field order or type fails it.
        assertEquals("{\"shopId\":101,\"deliveryLatitude\":\"13.7455\",\"deliveryLongitude\":\"100.534\"}",
            backend.received["POST landing/v1/landing/merchant"]!!.single().toString())
    }

    @Test
    fun aDishPickedWithItsOptionGoesIntoTheBasket() {
        val page = openNoodleHouse()
        val list = page.findViewById<RecyclerView>(R.id.rvMenuList)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Boat noodles" in texts(it) }.performClick()
        // The dish click starts MenuModifierActivity, whose recorded intent builds the options
        // screen.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(MenuModifierActivity::class.java.name, next.component!!.className)
        val options = Robolectric.buildActivity(MenuModifierActivity::class.java, next).setup().get()
        await({ texts(options.window.decorView) }) { it.containsAll(listOf("Small noodle", "Big noodle")) }
        assertTrue(texts(options.window.decorView).contains("Boat noodles"))
        // The harmless mistake: with the required option unchosen the add button is disabled, and nothing is sent.
        assertFalse(options.findViewById<View>(R.id.btBasket).isEnabled)
        assertEquals(null, backend.received["POST basket/v1/basket/ordering"])
        // The required option chosen, the dish goes into the basket; the page's basket button then opens the basket.
        tapText(options.window.decorView, "Big noodle")
        // Choosing the required option is what enables the add button.
        assertTrue(options.findViewById<View>(R.id.btBasket).isEnabled)
        options.findViewById<View>(R.id.btBasket).performClick()
        // The condition ignores the texts: it waits until the options screen is finishing after
        // the add.
        await({ texts(options.window.decorView) }) { options.isFinishing }
        // Takes the last basket post and requires it to hold exactly one item.
        val line = backend.received["POST basket/v1/basket/ordering"]!!.last().asJsonObject.getAsJsonArray("items").single().asJsonObject
        assertEquals(1001L, line.get("itemId").asLong)
        page.findViewById<View>(R.id.btBasket).performClick()
        val basket = Robolectric.buildActivity(BasketActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The line total of 70.00, against the menu's 60 for Boat noodles, reflects the Big noodle
        // choice.
        await({ texts(basket.window.decorView) }) { "1 × Boat noodles · ฿70.00" in it }
    }

    @Test
    fun closingTheMenuOptionsStopsFollowingTheOngoingOrder() {
        // Built straight from createIntent with one ongoing order, ORD-1001, so the screen has an
        // order to follow; setup without get keeps the controller to drive the lifecycle later.
        val options = Robolectric.buildActivity(MenuModifierActivity::class.java, MenuModifierActivity.createIntent(app,
            OrderMenuDisplay(menuId = 1001, name = "Boat noodles", price = 60.0), 101L, null,
            OrderingProcessDisplay(orderList = listOf(OrderListDisplay("ORD-1001"))), MenuAction.ADD_MENU)).setup()
        // Counts the order-status requests in the backend log so far.
        fun asked() = backend.log.count { it.startsWith("GET /firestore/order-status-updates") }
        await({ listOf(asked().toString()) }) { asked() > 0 }
        // The lifecycle is ended in order: pause, stop, destroy.
        options.pause().stop().destroy()
        val seen = asked()
        // Twelve rounds of 250 ms looper time, 3 s in all; any further poll would raise the count
        // above seen.
        repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); Thread.sleep(20) }
        assertEquals(seen, asked())
    }

    /**
     * Searching depth first, the first TextView whose text equals text climbs its parents to the
     * first one with a click listener and clicks it; the !! fails if none has one, and any stops
     * at the first match.
     */
    private fun tapText(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text) {
            var target: View? = v
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
            return target!!.performClick()
        }
        return v is ViewGroup && (0 until v.childCount).any { tapText(v.getChildAt(it), text) }
    }
}
