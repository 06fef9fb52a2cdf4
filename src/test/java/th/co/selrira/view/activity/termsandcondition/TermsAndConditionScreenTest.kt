package th.co.selrira.view.activity.termsandcondition

import android.os.Looper
import android.webkit.WebView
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
import th.`in`.robinhood.R

/** The terms screen the screen router opens: the customer's current terms document, in the app's language. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TermsAndConditionScreenTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun theCurrentTermsShowInTheAppLanguage() {
        val open = ActivityIntentProvider().apply { init(app) }.createMapIntent()
        assertEquals(TermsAndConditionActivity::class.java.name, open.component?.className)
        val screen = Robolectric.buildActivity(TermsAndConditionActivity::class.java, open).setup().get()
        val page = screen.findViewById<WebView>(R.id.wvTermAndCondition)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(page).lastLoadDataWithBaseURL != null) return@repeat
            Thread.sleep(30)
        }
        // The app language is Thai until the user changes it: the document's Thai text.
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("ข้อกำหนดและเงื่อนไข"))
        assertTrue(backend.log.any { it.contains("customer/termcond/current") })
        // The page takes the screen below the toolbar, not pushed off it by the spacer above it (measured: Robolectric's
        // web view keeps no frame).
        assertTrue("${page.measuredHeight} of ${page.rootView.height}", page.measuredHeight > page.rootView.height / 2)
    }
}
