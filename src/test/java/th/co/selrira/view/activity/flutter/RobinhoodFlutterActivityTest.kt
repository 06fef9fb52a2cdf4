/*
 * Drives the Flutter trampoline end to end: createIntent packs a channel name, a method name and a
 * BookingRequest, and the activity starts FlutterActivity on a cached engine and sends the method,
 * with the request as JSON, through that engine's dart executor. The tests then act as the Dart
 * side by calling callFromDart on the same cached engine and reading the replies through
 * MethodChannel.Result. The cached engine id is shared across tests, so setup evicts it before
 * each one.
 */
package th.co.selrira.view.activity.flutter

import app.environment.BookingRequest
import backend.BackendStandIn
import com.google.firebase.crashlytics.ktx.CrashReports
import com.google.gson.JsonParser
import host.PlainKeyStore
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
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

/** Open a Flutter-hosted screen: the trampoline sets up its channel, starts the Flutter screen and sends the method. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RobinhoodFlutterActivityTest {

    private lateinit var backend: BackendStandIn
    private val channel = "robinhood.flutter.ota/methodChannelName"

    @Before fun start() {
        PlainKeyStore.install(); backend = BackendStandIn().start()
        // Evicting the engine lets each test get a fresh one, so callsToDart holds only this
        // test's calls and the single() below can hold.
        FlutterEngineCache.getInstance().remove("ROBINHOOD_FLUTTER_ENGINE_ID")
    }
    @After fun stop() = backend.stop()

    @Test
    fun opensTheFlutterScreenAndAnswersTheDartSide() {
        val request = BookingRequest.Builder().setAction("hotelLanding").setOrderId("ORD-1").build()
        val intent = RobinhoodFlutterActivity.createIntent(RuntimeEnvironment.getApplication(), channel, "ota", request)
        val activity = Robolectric.buildActivity(RobinhoodFlutterActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing) // a trampoline: the Flutter screen takes over
        // the location permission request is started too (no permission granted here)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val next = started.single { it.component?.className == FlutterActivity::class.java.name }
        // The cached_engine_id extra binds FlutterActivity to the engine the trampoline cached.
        assertEquals("ROBINHOOD_FLUTTER_ENGINE_ID", next.getStringExtra("cached_engine_id"))

        val dart = FlutterEngineCache.getInstance().get("ROBINHOOD_FLUTTER_ENGINE_ID").dartExecutor
        val sent = dart.callsToDart.single()
        assertEquals(channel, sent.key)
        assertEquals("ota", sent.value.method)
        // Arguments arrive as a JSON string, not a map, so they are parsed before any field is
        // read.
        val sentJson = JsonParser.parseString(sent.value.arguments as String).asJsonObject
        assertEquals("hotelLanding", sentJson.get("action").asString)
        assertEquals("ORD-1", sentJson.get("orderId").asString)

        // answer is set only by success; error and notImplemented leave it null, which makes the
        // cast below fail.
        var answer: Any? = null
        val collect = object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }
        // answer is read right after this call with no looper idling, so the test needs this reply
        // to arrive synchronously.
        dart.callFromDart(channel, MethodCall("otaUserLocation", null), collect)
        val clientInfo = JsonParser.parseString(answer as String).asJsonObject
        assertEquals("NORMAL", clientInfo.get("userType").asString)
        assertEquals("prod", clientInfo.get("env").asString)
        assertEquals("", clientInfo.get("latitude").asString) // no location permission, no fix

        // The Dart side's crash report reaches the crash reporter (the EventLogger the ServiceLoader finds).
        dart.callFromDart(channel, MethodCall("rideHailing", """{"action":"logCrashlytics","message":"boom","className":"Ota"}"""), collect)
        assertEquals("boom", CrashReports.recorded.last().message)
    }

    @Test
    fun theDartSidesTokenRequestIsAnsweredWhenTheSessionCantBeRefreshed() {
        // No session kept (nobody signed in): the user pool can't refresh one and asks for the sign-in details.
        val intent = RobinhoodFlutterActivity.createIntent(RuntimeEnvironment.getApplication(), channel, "ota", BookingRequest.Builder().build())
        Robolectric.buildActivity(RobinhoodFlutterActivity::class.java, intent).setup()

        // This reply goes through ask, which keeps idling the main looper until a callback lands.
        val (_, error) = ask(MethodCall("express", """{"action":"getCognitoToken"}"""))
        assertEquals("401", error)
    }

    /** Calls the app from the Dart side and waits for its reply: the answer, or the error's code. */
    private fun ask(call: MethodCall): Pair<Any?, String?> {
        // Null means no callback yet; success stores (result, null) and error stores (null, code).
        var reply: Pair<Any?, String?>? = null
        FlutterEngineCache.getInstance().get("ROBINHOOD_FLUTTER_ENGINE_ID").dartExecutor.callFromDart(channel, call, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result to null }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = null to errorCode }
            override fun notImplemented() {}
        })
        // At most 10 s: each round idles the main looper, then sleeps 20 ms so other threads can
        // post their reply, which gives about 500 rounds.
        val end = System.currentTimeMillis() + 10_000
        while (reply == null && System.currentTimeMillis() < end) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // On timeout it returns (null, null), so the caller's check fails on a null code instead
        // of hanging.
        return reply ?: (null to null)
    }
}
