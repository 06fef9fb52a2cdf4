package th.co.selrira.view.activity.splashscreen

import android.os.Looper
import android.provider.Settings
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
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import java.time.Duration

/**
 * The app's start: the manifest's launcher, injected by the app's root, runs its start-up as written up to the device
 * check, which stops it here (its native library is not on the host); the run goes on at the screen the code opens next.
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
    fun theLauncherStartsAndItsDeviceCheckStopsItOnTheHost() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component?.className)
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        val stopped = runCatching {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }.exceptionOrNull()
        assertTrue("$stopped", stopped is UnsatisfiedLinkError &&
            stopped.stackTrace.any { it.className == "systemcheck.SystemCheckRunner" })
    }

    @Test
    fun theNextScreenIsSignInWithTheMobileNumberField() {
        val activity = Robolectric.buildActivity(OnboardingLoginActivity::class.java,
            OnboardingLoginActivity.createIntent(app)).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<android.view.View>(th.`in`.robinhood.R.id.edtMobileNo).isShown)
    }
}
