/*
 * Checks that HelpActivity reads the help links and the app language from AppPreferences and loads
 * the link for that language into its WebView.
 */
package th.co.selrira.view.activity.help

import android.webkit.WebView
import app.common.prefs.AppPreferences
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
import th.`in`.robinhood.R

/** The help page (opened from the tip receipt): it loads the help link for the app's language. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HelpPageTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun theHelpPageLoadsTheHelpLinkOfTheAppLanguage() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // Both links sit on the backend's url and differ only by suffix, so the loaded url shows
        // which one was picked.
        preferences.helpLinkTh = backend.url + "help-th"
        preferences.helpLinkEn = backend.url + "help-en"
        preferences.appLanguage = "EN"
        val intent = HelpActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        // The WebView shadow records the last url passed to it, so nothing has to render for the
        // check.
        assertEquals(backend.url + "help-en", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
