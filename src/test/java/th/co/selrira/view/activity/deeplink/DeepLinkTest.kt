/*
 * Checks how links from outside the app are routed. The package manager resolves a VIEW intent to
 * RobinDeeplinkActivity. That activity finishes after starting the screen the link names, or stays
 * open with a dialog when nothing handles the link. The web-link screen, built on its own here,
 * forwards to SplashScreenActivity with the original link, and AppLinkActivity turns an https path
 * into the app's own scheme, marked in-app.
 */
package th.co.selrira.view.activity.deeplink

import android.app.Dialog
import android.content.Intent
import android.net.Uri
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
import org.robolectric.shadows.ShadowDialog
import th.co.selrira.view.activity.AppLinkActivity
import th.co.selrira.view.activity.deeplink.webview.WebViewDeeplinkActivity
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity

/** Opening a deep link from outside the app: the manifest's link handler dispatches it to the screen it names. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeepLinkTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun aWebLinkFromOutsideGoesToItsScreenAndThroughTheSplashWithTheLink() {
        // The url query is the backend's address followed by help. The splash later receives this
        // exact string back.
        val link = "exampleapp://webview?url=${backend.url}help"
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Resolution reads the test's manifest, so this fails if another activity takes over the
        // scheme's intent filter.
        val handler = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(RobinDeeplinkActivity::class.java.name, handler)

        val dispatcher = Robolectric.buildActivity(RobinDeeplinkActivity::class.java, view).setup().get()
        assertTrue(dispatcher.isFinishing)
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(WebViewDeeplinkActivity::class.java.name, screen.component?.className)

        Robolectric.buildActivity(WebViewDeeplinkActivity::class.java, screen).setup()
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, splash.component?.className)
        assertEquals(link, splash.getStringExtra("DEEP_LINK_EXTRAS"))
    }

    @Test
    fun aLinkNoScreenAnswersShowsTheInvalidLinkMessage() {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://nothing-here"))
        val dispatcher = Robolectric.buildActivity(RobinDeeplinkActivity::class.java, view).setup().get()
        // An unknown host leaves the dispatcher open, so its dialog stays on screen.
        assertFalse(dispatcher.isFinishing)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        assertTrue(dialog?.isShowing == true)
    }

    @Test
    fun anAppLinkPathBecomesTheAppsOwnLinkForThatService() {
        val appLink = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/th/mart"))
        val activity = Robolectric.buildActivity(AppLinkActivity::class.java, appLink).setup().get()
        assertTrue(activity.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        // The /th/mart path becomes the telvotra host of the app's scheme, compared here as the
        // data string.
        assertEquals("exampleapp://telvotra", next.dataString)
        assertTrue(next.getBooleanExtra("IS_IN_APP_DEEP_LINK", false))
    }
}
