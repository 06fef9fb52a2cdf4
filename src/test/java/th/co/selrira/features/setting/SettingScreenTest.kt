/*
 * Drives the settings feature under Robolectric against a BackendStandIn that is started before
 * each test and stopped after it. Two tests build SettingActivity after storing an access token.
 * They read the visible text of its view tree through texts, and poll with until while the screen
 * waits on backend answers. The third test resolves SettingsPresenter from a FeatureGraph and
 * records each view callback as a string in shown, so its assertions compare both the order of
 * callbacks and the request bodies the backend received.
 */
package th.co.selrira.features.setting

import android.os.Looper
import app.basket.di3.ServiceModule
import app.common.enums.ToggleState2
import app.di.setting.SettingModule
import app.errors.factories.ErrorDisplay
import app.settings.notifications.SettingsPresenter
import app.settings.notifications.SettingsView
import backend.BackendStandIn
import host.PlainKeyStore
import java.time.Duration
import notify.channel.NotifyChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FeatureGraph

/**
 * Settings: the notification switches from the backend, one switched off and sent, through the settings
 * presenter as SettingComponent builds it (the presenter's view written here as the calls it receives); and the
 * screen itself (SettingActivity), whose language row reads the app's IntentFactory (app.payment4.ActivityIntentProvider).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingScreenTest {

    /**
     * Recreated in start for every test, so the requests read from received in the presenter test
     * come only from that test.
     */
    private lateinit var backend: BackendStandIn

    /**
     * The key store is installed before the backend starts and before any SecureTokenStore write a
     * test makes.
     */
    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /**
     * Runs up to 100 rounds. Each round advances the paused main looper by 100 ms, with any
     * exception a posted task throws swallowed by runCatching, then checks the condition and
     * sleeps 30 ms. It returns silently when the rounds run out, so a timeout only shows up as the
     * next assertion failing.
     */
    private fun until(check: () -> Boolean) {
        repeat(100) {
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            if (check()) return
            Thread.sleep(30)
        }
    }

    /**
     * Filled by view, one entry per callback; for example setSmsEnabled(false) adds "sms false".
     * The presenter test can therefore assert the exact order of calls, and it clears the list
     * before inquiring a second time.
     */
    private val shown = mutableListOf<String>()

    /**
     * refreshToggles is recorded as "failed" and showErrorDialog as "error", so an unexpected
     * failure appears as an extra entry in the compared list. initView, showLoading and
     * hideLoading record nothing and so leave the positions unchanged.
     */
    private val view = object : SettingsView {
        override fun onInquiryCreated() { shown += "settings" }
        override fun onSettingUpdated() { shown += "updated" }
        override fun refreshToggles() { shown += "failed" }
        override fun setEmailEnabled(b: Boolean) { shown += "email $b" }
        override fun setPushEnabled(b: Boolean) { shown += "push $b" }
        override fun setSmsEnabled(b: Boolean) { shown += "sms $b" }
        override fun initView() {}
        override fun onLanguageChanged(language: String) { shown += "language $language" }
        override fun onLanguageError() { shown += "language failed" }
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showErrorDialog(errorDisplay: ErrorDisplay, navController: androidx.navigation.NavController?) { shown += "error" }
    }

    /**
     * Depth-first, pre-order walk by child index that collects the text of every TextView whose
     * isShown is true. The assertions depend on this order, for example the language label coming
     * before its value.
     */
    private fun texts(v: android.view.View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is android.widget.TextView && v.isShown) out += v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun theSettingsScreenOpensWithTheLanguage() {
        // The token is written before the activity is built, ahead of anything the screen reads
        // while it starts.
        app.common.prefs.SecureTokenStore(RuntimeEnvironment.getApplication()).setAccessToken("access-1")
        val screen = org.robolectric.Robolectric.buildActivity(th.co.selrira.features.setting.activity.SettingActivity::class.java,
            th.co.selrira.features.setting.activity.SettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        var shown = emptyList<String>()
        // "Email" is the last label expected, so waiting for it means every switch row is laid
        // out. drop(1) then skips the first text found, which comes before the language row.
        until { shown = texts(screen.window.decorView); "Email" in shown }
        // The language row (its label and the intent factory's getUrl) and the backend's notification switches.
        assertEquals(listOf("Language", "English", "Push notifications", "SMS", "Email"), shown.drop(1))
    }

    @Test
    fun choosingThaiRestartsTheSettingsInThai() {
        val context = RuntimeEnvironment.getApplication()
        app.common.prefs.SecureTokenStore(context).setAccessToken("access-1")
        val screen = org.robolectric.Robolectric.buildActivity(th.co.selrira.features.setting.activity.SettingActivity::class.java,
            th.co.selrira.features.setting.activity.SettingActivity.createIntent(context)).setup().get()
        // The language row is clicked only once the switches have loaded.
        until { "Email" in texts(screen.window.decorView) }
        screen.findViewById<android.view.View>(th.`in`.robinhood.R.id.llLanguage).performClick()
        var sheet: android.view.View? = null
        // The bottom sheet is added through the fragment manager and may not have a view on the
        // first pass, so the loop polls until its view exists.
        until { sheet = screen.supportFragmentManager.fragments.filterIsInstance<app.setting.language.LanguageBottomSheet>().firstOrNull()?.view; sheet != null }
        sheet!!.findViewById<android.view.View>(th.`in`.robinhood.R.id.swThai).performClick()
        // Choosing Thai and pressing next makes the screen start a new activity. Its intent is
        // taken from the shadow's started activities and used to build the restarted screen.
        sheet!!.findViewById<android.view.View>(th.`in`.robinhood.R.id.tvNext).performClick()
        var restart: android.content.Intent? = null
        until { restart = shadowOf(screen).nextStartedActivity; restart != null }
        // The restarted screen's own rows, and the profile menu's rows, which the app reads from the application's resources.
        val thai = org.robolectric.Robolectric.buildActivity(th.co.selrira.features.setting.activity.SettingActivity::class.java, restart).setup().get()
        var shown = emptyList<String>()
        until { shown = texts(thai.window.decorView); "อีเมล" in shown }
        // take(5) limits the comparison to the five settings rows, in the same order as the
        // English test.
        assertEquals(listOf("ภาษา", "ไทย", "การแจ้งเตือนแบบพุช", "SMS", "อีเมล"), shown.drop(1).take(5))
        assertEquals("ตั้งค่า", context.getString(th.`in`.robinhood.R.string.account_menu_setting))
    }

    @Test
    fun switchOffSmsAndChangeTheLanguage() {
        // The presenter is built from SettingModule and ServiceModule on top of the common
        // component, with no activity involved.
        val graph = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()), modules = listOf(SettingModule(), ServiceModule()))
        val presenter = graph.get<SettingsPresenter>()
        // setView comes before startInquiry so that the inquiry's callbacks land in shown.
        presenter.setView(view)
        presenter.startInquiry()
        // The wait is on the SMS entry, but the assertion expects the full ordered list:
        // "settings" from onInquiryCreated, then the push, sms and email switches.
        until { "sms true" in shown }
        assertEquals(listOf("settings", "push true", "sms true", "email true"), shown)

        presenter.toggleSetting(NotifyChannel.SMS, ToggleState2.OFF)
        until { "updated" in shown }
        // The last POST to the notification setting path is compared as JSON text, so both key
        // order (type, then status) and the upper-case values matter.
        assertEquals("""{"type":"SMS","status":"OFF"}""",
            backend.received["POST customer-profile/v1/customer/notification/setting"]?.last().toString())
        // Clearing first makes index 2 the SMS entry of the second inquiry, after "settings" and
        // the push entry.
        shown.clear()
        presenter.startInquiry()
        until { "email true" in shown }
        assertEquals("sms false", shown[2])

        // The presenter is given the lower-case code "th", and the PUT body is expected to carry
        // "TH".
        presenter.changeLanguage("th")
        // Either onLanguageChanged or onLanguageError ends the wait, so a failure is reported by
        // the following assertion rather than by running out of rounds.
        until { shown.any { it.startsWith("language") } }
        assertEquals("language th", shown.last())
        assertEquals("TH", backend.received["PUT customer-profile/v3/customer/profile"]?.last()?.asJsonObject?.get("language")?.asString)
    }
}
