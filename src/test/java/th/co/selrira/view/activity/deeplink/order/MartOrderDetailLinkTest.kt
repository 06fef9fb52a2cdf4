/*
 * Checks that the deeplink router, given a view intent for a mart order link, starts the mart
 * order detail screen and passes the order id from the link's path as its deeplinkId extra.
 */
package th.co.selrira.view.activity.deeplink.order

import android.content.Intent
import android.net.Uri
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.co.selrira.view.activity.deeplink.RobinDeeplinkActivity

/** A mart order's link (robinhoodth://martorderdescription/id/{id}) goes to the mart order detail's link screen with the order id. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MartOrderDetailLinkTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every activity built here meets an installed PlainKeyStore and a
     * running backend.
     */
    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun aMartOrderLinkGoesToItsScreenWithTheOrderId() {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("robinhoodth://martorderdescription/id/MRT-2001"))
        Robolectric.buildActivity(RobinDeeplinkActivity::class.java, view).setup()
        // The router starts the next screen instead of showing it, so the test reads the intent
        // Robolectric recorded on the application.
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(MyOrderDetailMartDeeplinkActivity::class.java.name, screen.component?.className)
        assertEquals("MRT-2001", screen.getStringExtra("deeplinkId"))
    }
}
