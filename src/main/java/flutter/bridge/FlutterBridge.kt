/*
 * Sends values from Android to Dart over method channels and launches Flutter screens backed by a
 * cached engine. Each send builds a fresh MethodChannel on the engine's binary messenger and
 * passes no result callback, so any reply from Dart is discarded.
 */
package flutter.bridge

import android.content.Context
import android.content.Intent
import app.environment.BookingRequest
import app.environment.ConfigJsonMapper
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

open class FlutterBridge {
    fun sendMethodCall(
        flutterEngine: FlutterEngine,
        methodChannelId: String,
        methodChannel: String,
        value: BookingRequest?
    ) {
        // The BookingRequest, which may be null, is turned into JSON by ConfigJsonMapper before
        // sending; MethodChannel calls belong on the main thread.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, methodChannelId)
            .invokeMethod(methodChannel, ConfigJsonMapper.toJson(value))
    }

    fun <T> sendMethodCallWithValue(
        flutterEngine: FlutterEngine,
        methodChannelId: String,
        methodChannel: String,
        value: T
    ) {
        // value is sent as is, so it must be a type the channel's standard codec can encode.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, methodChannelId)
            .invokeMethod(methodChannel, value)
    }

    fun startFlutterActivity(
        context: Context
    ) {
        // The engine must already be stored in FlutterEngineCache under this id, and CLEAR_TOP
        // drops any activities above an existing instance in the task.
        context.startActivity(FlutterActivity.withCachedEngine("ROBINHOOD_FLUTTER_ENGINE_ID").build(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    fun startFlutterFragmentActivity(
        context: Context
    ) {
        // Performs the same launch for hosts that need a FlutterFragmentActivity, using the same
        // cached engine id.
        context.startActivity(FlutterFragmentActivity.withCachedEngine("ROBINHOOD_FLUTTER_ENGINE_ID").build(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
