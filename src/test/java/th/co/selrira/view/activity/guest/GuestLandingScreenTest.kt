/*
 * Exercises the guest flows against BackendStandIn on a 400 by 2000 dp screen. One test builds
 * LandingGuestModeActivity itself, answers its delivery point picker with a SavedAddress and waits
 * for the nearby restaurants. The other two build the home through guestHome and click its food
 * service or its sign-in bar. Views are read by walking the tree with texts, and asynchronous work
 * is pumped by idling the main looper in bounded loops.
 */
package th.co.selrira.view.activity.guest

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.enums.UserType
import app.model.address.SavedAddress
import app.payment4.ActivityIntentProvider
import backend.BackendStandIn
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
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import th.co.selrira.view.activity.selectdeliverypoint.SelectDeliveryPointActivity
import java.time.Duration

/** A guest browses the food landing: the home's food service opens it through the router; a delivery point picked loads its restaurants. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class GuestLandingScreenTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /**
     * Gathers, depth first in child order, the text of each TextView that isShown, meaning it and
     * its ancestors are visible and attached; passing out down the recursion fills one list for
     * the whole tree.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun aGuestPicksADeliveryPointAndSeesTheRestaurantsThere() {
        // Location is granted and switched on before the activity is built, so it is already in
        // place when the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val guest = Robolectric.buildActivity(LandingGuestModeActivity::class.java,
            ActivityIntentProvider().apply { init(app) }.createCallIntent()).setup().get()

        guest.findViewById<View>(th.`in`.robinhood.R.id.llMyPlace).performClick()
        // The click must start the picker for a result; receiveResult then hands the chosen point
        // back as if the picker had returned it.
        val picker = shadowOf(guest).nextStartedActivityForResult
        assertEquals(SelectDeliveryPointActivity::class.java.name, picker.intent.component?.className)
        // The latitude and longitude given here reappear as path segments of the landing request
        // checked at the end.
        shadowOf(guest).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("DELIVERY_POINT_DATA",
            SavedAddress(latitude = "13.7455", longitude = "100.534", savedAddrName = "Siam Square")))

        var shown = emptyList<String>()
        // Up to 100 rounds of 50 ms looper time plus 30 ms real sleep; shown keeps the latest
        // reading for the assertions.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30)
            shown = texts(guest.window.decorView)
            if ("Pad Thai Corner" in shown) return@repeat
        }
        // The log is the failure message, so a miss prints every request the backend saw.
        assertTrue(backend.log.toString(), backend.log.contains("GET /landing/v1/landing/foodlanding/13.7455/100.534"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Siam Square", "Restaurants near you", "Pad Thai Corner")))
    }

    /** The home as the sign-in's guest link opens it; the first service card's icon (data.json's FOOD) carries the click. */
    @Test
    fun aGuestTapsTheHomesFoodServiceAndTheGuestLandingOpens() {
        val home = guestHome()
        var food: View? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30)
            // findViewById returns the first ivService in the tree, so this waits until any
            // service card is bound.
            food = home.window.decorView.findViewById(th.`in`.robinhood.R.id.ivService)
            if (food != null) return@repeat
        }
        food!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LandingGuestModeActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /** The guest bar above the home's tabs reads "Sign in" and opens the sign-in. */
    @Test
    fun aGuestTapsTheHomesSignInBarAndTheSignInOpens() {
        val home = guestHome()
        val bar = home.findViewById<View>(th.`in`.robinhood.R.id.ctGuestMode)
        // Up to 50 rounds; each pumps the looper only while the label is still missing.
        repeat(50) { if ("Sign in" !in texts(bar)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) } }
        // A height above zero shows the bar was laid out and not just given its text.
        assertTrue(texts(bar).toString(), "Sign in" in texts(bar) && bar.height > 0)
        bar.performClick()
        assertEquals(OnboardingLoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    private fun guestHome(): MainLandingActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            // The simulated fix carries the current time and is set before the home is built.
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7455; longitude = 100.534; time = System.currentTimeMillis() })
        }
        // UserType.GUEST opens the home in guest mode, the mode both callers need.
        return Robolectric.buildActivity(MainLandingActivity::class.java,
            MainLandingActivity.createIntent(app, userMode = UserType.GUEST)).setup().get()
    }
}
