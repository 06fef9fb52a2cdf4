package th.co.selrira.features.payment

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import host.PlainKeyStore
import java.time.Duration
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
import th.co.selrira.features.payment.activity.PaymentActivity
import th.`in`.robinhood.payment.R

/** The payment screens: list the methods and choose one, add a card, rename or remove a card. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentScreensTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
    }
    @After fun stop() = backend.stop()

    /** Lets the app's clock run while the backend answers, until the check holds. */
    private fun until(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(30)
        }
        assertTrue("timed out", check())
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listThePaymentMethodsAndChooseACard() {
        val screen = Robolectric.buildActivity(PaymentActivity::class.java, PaymentActivity.createIntent(app, "FOOD")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvCardList)
        until { (list.adapter?.itemCount ?: 0) > 0 && list.childCount == list.adapter!!.itemCount }
        val workCard = (0 until list.childCount).first { "Work card" in texts(list.getChildAt(it)) }
        assertTrue(!screen.findViewById<View>(R.id.btConfirm).isEnabled)
        list.getChildAt(workCard).performClick()
        val confirm = screen.findViewById<View>(R.id.btConfirm)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        until { screen.isFinishing }
        val sent = backend.received["PUT customer-profile/v2/customer/paymentmethod"]!!.last().asJsonObject
        assertEquals("pm-2", sent.get("paymentMethodId").asString)
        assertEquals(true, sent.get("defaultMethodFlag").asBoolean)
    }
}
