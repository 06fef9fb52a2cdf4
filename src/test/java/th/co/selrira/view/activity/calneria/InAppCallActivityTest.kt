package th.co.selrira.view.activity.calneria

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.call.CallController
import backend.BackendStandIn
import data.model.ApiConfig
import callscreen.ui.InAppCallFragment
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import th.co.selrira.service.FloatingControlService
import th.co.selrira.service.RobinhoodCallNotificationService
import th.co.selrira.service.RobinhoodCallService
import th.co.selrira.service.RobinHoodFirebaseMessagingService
import app.environment.BookingRequest
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import android.app.NotificationManager
import android.os.Bundle
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.user.UserProfileRequest
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.internal.state.DirectCallStateManager
import java.util.concurrent.ExecutorService
import th.`in`.robinhood.R

/**
 * The in-call screen: it opens on the call fragment, shows the rider of the call's order and hangs up; dialled
 * from an order's chat (its Flutter screen's "startCall"), it shows the call dialling and ends it on hang-up. The calls SDK's WebRTC peer connection runs on
 * the host's stand-in for WebRTC's native library (host.WebRtcStandIn); its server end is the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
// The call controller and the calls SDK are process-wide and keep the last call, so the screen with no live call goes first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class InAppCallActivityTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun aCallScreenWithNoLiveCallShowsTheRiderAndHangsUp() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        // The sign-in sets up the call controller (OnboardingLoginActivity.onSessionSaved).
        initializeCalls(app.getString(R.string.robinhoodcalls_app_id))
        val activity = Robolectric.buildActivity(InAppCallActivity::class.java, InAppCallActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<InAppCallFragment>().single()
        assertEquals(app.getString(R.string.in_app_call_status_calling), activity.findViewById<TextView>(R.id.tvstatusCall).text.toString())

        fragment.presenter.loadOrder("ORD-0999")
        val riderName = activity.findViewById<TextView>(R.id.tvRiderName)
        await { riderName.text.isNotEmpty() }
        assertEquals("Somsak", riderName.text.toString())

        activity.findViewById<View>(R.id.ibEndCall).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        val services = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(services.toString(), services.any { it.component?.className == RobinhoodCallNotificationService::class.java.name && it.action == "ACTION_STOP_FOREGROUND" })
    }

    @Test
    fun aDialledCallGoesFromDialingToConnectedToEnded() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        val controller = initializeCalls("DIAL-APP-ID")
        var signedIn = false
        controller.authenticate("user-0001", "token", onSuccess = { signedIn = true }, onError = {})
        await { signedIn }

        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.RECORD_AUDIO)
        // The order's chat (a Flutter screen) calls the rider: its Dart side asks "startCall"; the app dials and opens the call screen.
        val chat = flutterChat(app)
        dart("""{"action":"startCall","riderId":"rider-01","riderName":"Somsak","orderId":"ORD-0999"}""")
        val started = mutableListOf<Intent>()
        await { started += generateSequence { shadowOf(chat).nextStartedActivity }; started.any { it.component?.className == InAppCallActivity::class.java.name } }
        val activity = Robolectric.buildActivity(InAppCallActivity::class.java, started.last { it.component?.className == InAppCallActivity::class.java.name }).setup().get()
        await { activity.supportFragmentManager.fragments.any { it is InAppCallFragment } }
        val call = controller.activeCall!!
        assertEquals("rider-01", call.callee?.userId)
        assertEquals("dial", backend.calls.calls[call.callId])
        assertEquals(app.getString(R.string.in_app_call_status_calling), activity.findViewById<TextView>(R.id.tvstatusCall).text.toString())

        // The rider picks up: the call connects and the screen shows the call going on.
        backend.calls.accept(call.callId!!)
        val status = activity.findViewById<TextView>(R.id.tvstatusCall)
        await { status.text == app.getString(R.string.in_app_call_status_ongoing_call) }
        assertEquals(app.getString(R.string.in_app_call_status_ongoing_call), status.text.toString())
        assertTrue(call.isOngoing())
        // The mic button mutes the call's microphone, and a second tap turns it on again; the call is never held.
        activity.findViewById<View>(R.id.ibMic).performClick()
        assertTrue(!call.isLocalAudioEnabled() && !call.isOnHold())
        activity.findViewById<View>(R.id.ibMic).performClick()
        assertTrue(call.isLocalAudioEnabled() && !call.isOnHold())

        hangUp(activity, call.callId!!)
        assertTrue(call.isEnded())
        assertEquals("end", backend.calls.calls[call.callId])
        assertTrue(activity.isFinishing)
        // The call's summary is sent under its id.
        await { backend.log.any { it.startsWith("POST /v1/direct_calls/") && it.endsWith("/summary") } }
        assertTrue(backend.log.contains("POST /v1/direct_calls/${call.callId}/summary"))
    }

    @Test
    fun anIncomingCallRingsOnTheCallScreenAndConnectsWhenAccepted() {
        val app = RuntimeEnvironment.getApplication()
        val controller = signedInToCalls("RING-APP-ID")

        // The rider calls: the calls service's push reaches the app's messaging service.
        val (callId, push) = backend.calls.ring("rider-0007", "user-0001", "ORD-0999")
        Robolectric.buildService(RobinHoodFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("sendbird_call", push) }))
        await { controller.activeCall?.callId == callId }
        val ringing = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == RobinhoodCallNotificationService::class.java.name }

        // The call notification opens the call screen, which rings with the accept button.
        Robolectric.buildService(RobinhoodCallNotificationService::class.java, ringing).create().startCommand(0, 1)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("robinhoodth://calneria", shadowOf(posted.contentIntent).savedIntent.dataString)
        val activity = Robolectric.buildActivity(InAppCallActivity::class.java, InAppCallActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llIncomingCall).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ibAcceptCall).visibility)

        // Accepting connects the call: the rider's phone offers its media and the screen shows the call going on.
        activity.findViewById<View>(R.id.ibAcceptCall).performClick()
        val status = activity.findViewById<TextView>(R.id.tvstatusCall)
        await { status.text == app.getString(R.string.in_app_call_status_ongoing_call) }
        assertEquals(app.getString(R.string.in_app_call_status_ongoing_call), status.text.toString())
        assertEquals("accept", backend.calls.calls[callId])
        hangUp(activity, callId)
    }

    @Test
    fun aSecondIncomingCallConnectsAfterTheFirstIsDeclined() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.RECORD_AUDIO)
        val controller = signedInToCalls("AGAIN-APP-ID")

        // The first call is declined on its call screen; its summary goes to that call's own address.
        val first = ringAndOpen(app, controller)
        first.second.findViewById<View>(R.id.ibDeclineCall).performClick()
        await { backend.log.contains("POST /v1/direct_calls/${first.first}/summary") }
        assertTrue(backend.log.toString(), backend.log.contains("POST /v1/direct_calls/${first.first}/summary"))

        // The rider calls again: accepting connects this call too.
        val (callId, activity) = ringAndOpen(app, controller)
        activity.findViewById<View>(R.id.ibAcceptCall).performClick()
        val status = activity.findViewById<TextView>(R.id.tvstatusCall)
        await { runServices(); status.text == app.getString(R.string.in_app_call_status_ongoing_call) }
        assertEquals(app.getString(R.string.in_app_call_status_ongoing_call), status.text.toString())
        hangUp(activity, callId)
    }

    @Test
    fun anEndedCallLetsGoOfItsStateThread() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.RECORD_AUDIO)
        val controller = signedInToCalls("ENDED-APP-ID")
        val (_, activity) = ringAndOpen(app, controller)
        val call = controller.activeCall as DirectCallImpl
        activity.findViewById<View>(R.id.ibDeclineCall).performClick()
        await { call.isEnded() }

        // The call's state machine is at its end: its single worker thread is let go, not kept for good.
        val executor = DirectCallStateManager::class.java.getDeclaredField("executor").apply { isAccessible = true }
            .get(call.getStateManager()) as ExecutorService
        await { executor.isShutdown }
        assertTrue(executor.isShutdown)
    }

    @Test
    fun aSignedInUsersFlutterScreenSignsInToCallsAndDialsTheRider() {
        val app = RuntimeEnvironment.getApplication()
        // Signed in (the sign-in keeps the profile and the user id); no tracking screen has signed in to the calls service.
        AppPreferences(app).customerProfile = UserProfileRequest("Somchai", "Jaidee", "", "", false)
        SecureTokenStore(app).setUserId("user-0001")
        initializeCalls("FLUTTER-APP-ID")
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.RECORD_AUDIO)
        val chat = flutterChat(app)
        val errors = mutableListOf<String>()

        // The Dart side asks for the call sign-in (its session token), then calls the rider.
        dart("""{"action":"getCallAuthToken","orderId":"ORD-0999"}""", errors)
        await { generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == RobinhoodCallService::class.java.name } }
        dart("""{"action":"startCall","riderId":"rider-01","riderName":"Somsak","orderId":"ORD-0999"}""", errors)
        val started = mutableListOf<Intent>()
        await { started += generateSequence { shadowOf(chat).nextStartedActivity }; started.any { it.component?.className == InAppCallActivity::class.java.name } || errors.isNotEmpty() }
        assertEquals(listOf<String>(), errors)
        assertTrue(started.any { it.component?.className == InAppCallActivity::class.java.name })
        hangUp(Robolectric.buildActivity(InAppCallActivity::class.java, started.last { it.component?.className == InAppCallActivity::class.java.name }).setup().get(), CallController.getInstance(app).activeCall!!.callId!!)
    }

    @Test
    fun aFloatingCallControlFirstShowsInTheTopRightCornerOfTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        // Leaving the call screen starts the floating control (InAppCallActivity.onBackPressed).
        val service = Robolectric.buildService(FloatingControlService::class.java, Intent(app, FloatingControlService::class.java))
            .create().startCommand(0, 1).get()
        val windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val control = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views
            .single { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
        val params = control.layoutParams as WindowManager.LayoutParams
        // On the (portrait) screen it sits against the right edge, inside the screen.
        assertEquals(windowManager.defaultDisplay.width - params.width, params.x)
        assertEquals(0, params.y)
    }

    /** The order's chat, a Flutter screen on a new engine. */
    private fun flutterChat(app: android.app.Application): RobinhoodFlutterActivity {
        FlutterEngineCache.getInstance().remove("ROBINHOOD_FLUTTER_ENGINE_ID")
        return Robolectric.buildActivity(RobinhoodFlutterActivity::class.java,
            RobinhoodFlutterActivity.createIntent(app, "veronica", "chat", BookingRequest.Builder().setOrderId("ORD-0999").build())).setup().get()
    }

    /** A call from the chat's Dart side on its "rideHailing" method; an error it is answered with goes to [errors]. */
    private fun dart(json: String, errors: MutableList<String> = mutableListOf()) =
        FlutterEngineCache.getInstance().get("ROBINHOOD_FLUTTER_ENGINE_ID").dartExecutor.callFromDart("veronica",
            MethodCall("rideHailing", json), object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { errors += "$errorCode $errorMessage" }
                override fun notImplemented() {}
            })

    /**
     * Sets the calls SDK (a process-wide singleton) up again against this test's backend, under an app id of its own. A new
     * app id clears the previous session on a thread of its own, at the highest priority, while the SDK is set up again; a
     * sign-in before that thread is done could find the old session's user or lose its own session, so this waits for it.
     */
    private fun initializeCalls(appId: String): CallController {
        val controller = CallController.getInstance(RuntimeEnvironment.getApplication())
        val running = Thread.getAllStackTraces().keys
        controller.initialize(appId, ApiConfig(backend.url, "Bearer token", "consumer", "user-0001", 3, 1))
        (Thread.getAllStackTraces().keys - running).filter { it.priority == Thread.MAX_PRIORITY }.forEach { it.join(10_000) }
        return controller
    }

    /** The user signed in to the calls service, whose call service (started once that sign-in succeeds) listens for incoming calls. */
    private fun signedInToCalls(appId: String): CallController {
        val app = RuntimeEnvironment.getApplication()
        val controller = initializeCalls(appId)
        var signedIn = false
        controller.authenticate("user-0001", "token", onSuccess = { signedIn = true }, onError = {})
        await { signedIn }
        SecureTokenStore(app).setUserId("user-0001")
        Robolectric.buildService(RobinhoodCallService::class.java).create()
        return controller
    }

    /** The rider calls; the call screen opens on the ringing call and the services it starts run, as the system runs them. */
    private fun ringAndOpen(app: android.app.Application, controller: CallController): Pair<String, InAppCallActivity> {
        val (callId, push) = backend.calls.ring("rider-0007", "user-0001", "ORD-0999")
        Robolectric.buildService(RobinHoodFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("sendbird_call", push) }))
        await { controller.activeCall?.callId == callId }
        runServices()
        val activity = Robolectric.buildActivity(InAppCallActivity::class.java, InAppCallActivity.createIntent(app)).setup().get()
        runServices()
        return callId to activity
    }

    /** Creates each service the app started (once while it runs) and hands it its start command. */
    private fun runServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out android.app.Service>
            val running = services[cls]?.takeUnless { shadowOf(it.get()).isStoppedBySelf }
            (running ?: Robolectric.buildService(cls, intent).create().also { services[cls] = it }).withIntent(intent).startCommand(0, 1)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val services = HashMap<Class<out android.app.Service>, org.robolectric.android.controller.ServiceController<out android.app.Service>>()

    /** Hangs up on the call screen and lets the calls SDK close the call (it closes the media on the main thread). */
    private fun hangUp(activity: InAppCallActivity, callId: String) {
        activity.findViewById<View>(R.id.ibEndCall).performClick()
        await { activity.isFinishing && backend.calls.calls[callId] == "end" }
        val settled = System.currentTimeMillis() + 500
        await { System.currentTimeMillis() > settled }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
