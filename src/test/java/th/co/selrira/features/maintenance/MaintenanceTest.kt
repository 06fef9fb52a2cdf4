package th.co.selrira.features.maintenance

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import th.co.selrira.common.activity.MiddlewareActivity
import th.co.selrira.common.end_of_service.ThankYouActivity
import th.co.selrira.features.maintenance.activity.MaintenanceActivity
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity
import th.`in`.robinhood.R
import java.time.Duration

/**
 * The backend under maintenance: the app's next request lands on the maintenance notice; "try again" restarts the app once it is over.
 * The service ended: a screen coming to the front gives way to the thank-you page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MaintenanceTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun aRequestDuringMaintenanceShowsTheNoticeAndTryAgainRestartsWhenItIsOver() {
        backend.maintenance.on = true
        val login = Robolectric.buildActivity(OnboardingLoginActivity::class.java, OnboardingLoginActivity.createIntent(app)).setup().get()
        login.findViewById<EditText>(R.id.edtMobileNo).setText("0812345678")
        login.findViewById<View>(R.id.btNext).performClick()
        val middleware = started(MiddlewareActivity::class.java.name)
        Robolectric.buildActivity(MiddlewareActivity::class.java, middleware).setup()
        val notice = Robolectric.buildActivity(MaintenanceActivity::class.java, started(MaintenanceActivity::class.java.name)).setup().get()
        assertEquals("We are improving our service. Please try again later.",
            notice.findViewById<TextView>(R.id.tvMaintenanceDescription).text.toString())

        backend.maintenance.on = false
        notice.findViewById<View>(R.id.btMaintenanceRetry).performClick()
        assertEquals(SplashScreenActivity::class.java.name, started(SplashScreenActivity::class.java.name).component?.className)
        assertTrue(notice.isFinishing)
    }

    @Test
    fun whenTheServiceHasEndedAScreenComingToTheFrontGivesWayToTheThankYouPage() {
        // BaseActivity's resume runs the end-of-service check only when its terminateAppToggle is on. This version's
        // build has it off (nothing sets it); the test switches it on, as a build with it on would.
        val login = Robolectric.buildActivity(OnboardingLoginActivity::class.java, OnboardingLoginActivity.createIntent(app)).create()
        BaseActivity::class.java.getDeclaredField("terminateAppToggle").apply { isAccessible = true }.setBoolean(login.get(), true)
        login.start().resume()
        // The storage's settings don't ask for the blocking page: the sign-in stays.
        for (i in 1..100) { shadowOf(Looper.getMainLooper()).idle(); if (backend.log.any { it.startsWith("GET /example-bucket/settings.json") }) break; Thread.sleep(30) }
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(backend.log.any { it.startsWith("GET /example-bucket/settings.json") })
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == ThankYouActivity::class.java.name })

        backend.endOfService = true
        login.pause().resume()
        val thankYou = started(ThankYouActivity::class.java.name)
        assertTrue(thankYou.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(thankYou.getStringExtra("imageUrl")!!.startsWith("data:image/png"))
    }

    /** The next activity the app starts with this class, opening the ones started before it and waiting for the app's requests. */
    private fun started(className: String): Intent {
        val end = System.currentTimeMillis() + 10_000
        val seen = ArrayList<String?>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { next ->
                val name = next.component?.className ?: return@forEach
                if (name == className) return next
                seen += name
                // Another screen on the way (sign-in opens the OTP screen, whose request meets the maintenance): open it, as the system would.
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(name) as Class<android.app.Activity>, next).setup()
            }
            Thread.sleep(50)
        }
        throw AssertionError("$className was not started (started: $seen; requests: ${backend.log})")
    }
}
