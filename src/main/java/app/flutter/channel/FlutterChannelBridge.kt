/*
 * Wraps a FlutterChannelContract and forwards event dispatch and method-channel registration to
 * it. Callers use send to dispatch directly, or sendWhenReady to call start on the channel before
 * dispatching.
 */
package app.flutter.channel

import android.os.Parcelable
import app.flutter.channel2.FlutterChannelContract
import io.flutter.plugin.common.MethodChannel

open class FlutterChannelBridge(
    private val channel: FlutterChannelContract,
) {

    fun send(
        methodChannelId: String,
        methodName: String,
        parcelable: Parcelable?,
    ) {
        channel.dispatchEvent(
            methodChannelId = methodChannelId,
            methodName = methodName,
            parcelable = parcelable,
        )
    }

    fun sendWhenReady(
        methodChannelId: String,
        methodName: String,
        parcelable: Parcelable?,
    ) {
        // Unlike send, this calls start before every dispatch. A null parcelable is passed through
        // unchanged.
        channel.start()
        channel.dispatchEvent(
            methodChannelId = methodChannelId,
            methodName = methodName,
            parcelable = parcelable,
        )
    }

    fun attachMethodChannel(methodChannel: MethodChannel) {
        channel.registerMethodHandler(methodChannel = methodChannel)
    }

}
