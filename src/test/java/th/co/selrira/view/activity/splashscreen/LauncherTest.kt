package th.co.selrira.view.activity.splashscreen

import android.app.NotificationManager
import android.os.Looper
import android.provider.Settings
import ads.AdsProfileUpdateThread
import app.ads.display.AdsProfileDisplay
import app.common.enums.UserType
import app.push.deliver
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
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.view.activity.deeplink.keepSignedInSession
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import java.time.Duration

/**
 * The app's start: the manifest's launcher, injected by the app's root, runs its start-up as written (the device check,
 * the user-pool session, the front-end configuration) and on a first start opens the sign-in screen; on a start signed in
 * it starts the calls SDK, which looks at every push; a guest starting again goes to the guest home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LauncherTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install()
        // A device has an Android id; Robolectric's settings start without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        backend = BackendStandIn().start()
    }
    @After fun stop() = backend.stop()

    @Test
    fun theLauncherOnAFirstStartOpensSignInWithTheMobileNumberField() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component?.className)
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        val next = awaitStart { it.component?.className == OnboardingLoginActivity::class.java.name }
        assertTrue(backend.log.toString(), next != null && backend.log.any { "config/frontend" in it })
        val activity = Robolectric.buildActivity(OnboardingLoginActivity::class.java, next).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<android.view.View>(th.`in`.robinhood.R.id.edtMobileNo).isShown)
    }

    @Test
    fun aPushOnAStartSignedInIsShownAndReachesTheCallsSdk() {
        // Signed in earlier, the process starts again (no sign-in sets the calls SDK up): the splash sets it up, and a
        // push then reaches it. (The SDK stays set up for the rest of a test run: run alone, this fails on a splash
        // that doesn't.)
        keepSignedInSession(app)
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        awaitStart()
        deliver("messageId" to "2", "deeplink" to "https://www.app.example/en/privacy", "deeplinkType" to "2", "category" to "1")
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("We updated our privacy policy", posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aGuestStartingAgainLandsOnTheGuestHome() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        val home = { i: android.content.Intent -> i.component?.className == MainLandingActivity::class.java.name }
        val signIn = awaitStart { it.component?.className == OnboardingLoginActivity::class.java.name }
        Robolectric.buildActivity(OnboardingLoginActivity::class.java, signIn).setup().get()
            .findViewById<android.view.View>(th.`in`.robinhood.R.id.tvGuestMode).performClick()
        assertTrue(awaitStart(home) != null)
        // Started again, the splash finds the guest's session and opens the guest home, not a signed-in user's start.
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        assertEquals(UserType.GUEST, awaitStart(home)?.getSerializableExtra("USER_MODE_EXTRA"))
    }

    /** The ads profile the splash's updater loads (SponsoredAdsViewModel, as the app's root injects it): a load whose
     *  holder is disposed, as a screen's presenter does when the screen closes, reaches no callback; a later one answers. */
    @Test
    fun anAdsProfileLoadDisposedWithItsScreenReachesNoCallback() {
        val ads = AdsProfileUpdateThread(app, 5).adsController
        var disposed = false
        ads.loadAdsProfile({ disposed = true }, { disposed = true })
        ads.disposeAll()
        var profile: AdsProfileDisplay? = null
        ads.loadAdsProfile({ profile = it }, { throw it })
        for (i in 1..100) if (profile == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(profile != null)
        assertFalse(disposed)
    }

    /** Runs the main looper (up to 5 s) until the app starts a screen that [accept] takes; each start it passes is dropped. */
    private fun awaitStart(accept: (android.content.Intent) -> Boolean = { true }): android.content.Intent? {
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            shadowOf(app).nextStartedActivity?.takeIf(accept)?.let { return it }
        }
        return null
    }
}
