/*
 * Contract for launching Flutter, handling the calls that arrive on a method channel, and sending
 * Parcelable data to Flutter.
 */
package app.flutter.channel2

import android.os.Parcelable
import io.flutter.plugin.common.MethodChannel

interface FlutterChannelContract {
    fun start()
    fun registerMethodHandler(methodChannel: MethodChannel)
    fun dispatchEvent(methodChannelId: String, methodName: String, parcelable: Parcelable?)
}
