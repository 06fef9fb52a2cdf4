package th.co.selrira.features.preference

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.prefs.AppPreferences
import backend.BackendStandIn
import host.PlainKeyStore
import java.time.Duration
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
import preference.binding.PreferenceMartBinding
import th.`in`.robinhood.preference.R

/** Food and mart preferences: the categories from the static-content host, the customer's choice sent to the profile API. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PreferenceScreensTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // Where the categories stand on the static-content host: the splash keeps it from the app's frontend config.
        val preferences = AppPreferences(app)
        preferences.authenticationConfig = preferences.authenticationConfig.copy(
            preferenceCategory = "static/preference/food.json", preferenceCategoryMart = "static/preference/mart.json")
    }
    @After fun stop() = backend.stop()

    /**
     * Lets the app's clock run while the backend answers, until the check holds. After the choice is sent the
     * screens leave for the home or mart screen through the landing and mart parts' intent providers, which
     * are not in the build yet: what that step throws is left out here.
     */
    private fun until(check: () -> Boolean) {
        repeat(100) {
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            if (check()) return
            Thread.sleep(30)
        }
    }

    private fun sent() = backend.received["POST customer-profile/v1/customer/preference"]?.lastOrNull()?.asJsonObject

    @Test
    fun chooseFoodPreferences() {
        val screen = Robolectric.buildActivity(FoodPreferenceActivity::class.java, FoodPreferenceActivity.newIntent(app, false)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvFoodPreference)
        until { list.adapter?.itemCount == 3 && list.childCount == 3 }
        list.getChildAt(0).performClick()
        list.getChildAt(2).performClick()
        screen.findViewById<View>(R.id.btnNext).performClick()
        until { sent() != null }
        assertEquals("""{"preferenceId":["F1","F3"],"service":"FOOD","skipFlag":false}""", sent().toString())
    }

    @Test
    fun skipFoodPreferences() {
        val screen = Robolectric.buildActivity(FoodPreferenceActivity::class.java, FoodPreferenceActivity.newIntent(app, false)).setup().get()
        screen.findViewById<View>(R.id.tvSkip).performClick()
        until { sent() != null }
        assertEquals("""{"service":"FOOD","skipFlag":true}""", sent().toString())
    }

    @Test
    fun chooseMartPreferences() {
        val screen = Robolectric.buildActivity(MartPreferenceActivity::class.java, MartPreferenceActivity.createIntent(app, "MEMBER")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvMartPreference)
        until { list.adapter?.itemCount == 2 && list.childCount == 2 }
        list.getChildAt(1).performClick()
        until { true }
        screen.findViewById<View>(R.id.btConfirm).performClick()
        until { sent() != null }
        assertEquals("""{"preferenceId":["M2"],"service":"MART","skipFlag":false}""", sent().toString())
    }

    @Test
    fun theMartPreferencesTitleIsTheBindingsTitleText() {
        val screen = Robolectric.buildActivity(MartPreferenceActivity::class.java, MartPreferenceActivity.createIntent(app, "MEMBER")).setup().get()
        val shown = DataBindingUtil.getBinding<PreferenceMartBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(app.getString(R.string.preference_mart_topic), shown.titleText.text.toString())
    }
}
