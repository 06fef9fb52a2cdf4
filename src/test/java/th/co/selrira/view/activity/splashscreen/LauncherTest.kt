package th.co.selrira.view.activity.splashscreen

import android.os.Looper
import android.provider.Settings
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
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import java.time.Duration

/** The app's start: the manifest's launcher, injected by the app's root, reaches the next screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LauncherTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun aFirstStartGoesFromTheSplashToSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // A device has an Android id; Robolectric's settings start without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        var next = shadowOf(app).nextStartedActivity
        for (i in 0 until 100) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(OnboardingLoginActivity::class.java.name, next?.component?.className)
    }
}
