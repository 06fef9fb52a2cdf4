package th.co.selrira.features.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.intent3.ActivityIntentFactory
import app.order.DeliveryPointTracker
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
import th.co.selrira.features.search.activity.MainSearchActivity
import th.co.selrira.features.search.activity.SearchSeeAllActivity
import th.`in`.robinhood.R

/** The main search screen, opened the way the home's search button opens it (its search facade), and a section's see-all. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class MainSearchScreenTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        SecureTokenStore(app).setAccessToken("access-1")
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(foodServiceToggle = "ON", martServiceToggle = "ON") }
        DeliveryPointTracker.getInstance().updateCurrent(
            CustomerDeliveryPointEntity(DeliveryPointEntity(latitude = "13.7563", longitude = "100.5018")))
    }

    @After fun stop() = backend.stop()

    private fun openSearch() = Robolectric.buildActivity(MainSearchActivity::class.java,
        app.component(ActivityIntentFactory).value.createIntent("NORMAL")).setup().get()

    @Test
    fun keywordListsTheShopsAndAnEmptyKeywordShowsTheRecentOnes() {
        val screen = openSearch()
        val field = screen.findViewById<EditText>(R.id.tvAutoComplete)
        field.setText("noodle")
        val results = screen.findViewById<RecyclerView>(R.id.rvSearchContent)
        await { texts(results).containsAll(listOf("Noodle House", "Pad Thai Corner", "Fresh Mart Sukhumvit")) }

        // An empty keyword searches nothing: the recent keywords come back, the one just found among them.
        field.setText("")
        val history = screen.findViewById<RecyclerView>(R.id.rvLastSearch)
        await { texts(history).contains("noodle") }
    }

    @Test
    fun aSectionsSeeAllListsItsShops() {
        val screen = openSearch()
        screen.findViewById<EditText>(R.id.tvAutoComplete).setText("noodle")
        val results = screen.findViewById<RecyclerView>(R.id.rvSearchContent)
        await { texts(results).contains("Noodle House") }
        results.getChildAt(0).findViewById<View>(R.id.ivArrowSeeAll).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SearchSeeAllActivity::class.java.name, next.component?.className)

        val seeAll = Robolectric.buildActivity(SearchSeeAllActivity::class.java, next).setup().get()
        val list = seeAll.findViewById<RecyclerView>(R.id.rvSeeAllContent)
        await { texts(list).containsAll(listOf("Noodle House", "Pad Thai Corner")) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
