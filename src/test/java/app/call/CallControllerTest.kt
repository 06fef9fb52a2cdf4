package app.call

import android.os.Looper
import backend.BackendStandIn
import com.robinhood.robinhoodcalls.data.model.error.RetrofitException
import com.sendbird.calls.SendBirdException
import data.model.ApiConfig
import data.model.DriverProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app call's controller on the calls SDK and the call API, against the local backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallControllerTest {

    private lateinit var backend: BackendStandIn
    private lateinit var controller: CallController

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        controller = CallController.getInstance(RuntimeEnvironment.getApplication())
        controller.initialize("APP-ID", ApiConfig(backend.url, "Bearer token", "consumer", "user-0001", 3, 1))
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper until done() holds, while the SDK's and OkHttp's threads answer. */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun authenticatingSignsTheUserInToTheCallsService() {
        var signedIn = false
        var error: SendBirdException? = null
        controller.authenticate("user-0001", "token", onSuccess = { signedIn = true }, onError = { error = it })
        waitFor { signedIn || error != null }

        assertNull(error)
        assertTrue(signedIn)
        assertTrue(backend.log.contains("POST /v1/users/user-0001/login"))
    }

    @Test
    fun theOrdersDriverProfileComesFromTheCallApi() {
        var profile: DriverProfile? = null
        controller.fetchOrderCallInfo("ORDER-1001", onSuccess = { profile = it }, onError = {})
        waitFor { profile != null }

        assertEquals("Somsak Rider", profile?.driverName)
    }

    @Test
    fun anOrderWithoutADriverProfileIsAnError() {
        var error: Throwable? = null
        controller.fetchOrderCallInfo("ORDER-0000", onSuccess = {}, onError = { error = it })
        waitFor { error != null }

        assertTrue(error is RetrofitException)
    }
}
