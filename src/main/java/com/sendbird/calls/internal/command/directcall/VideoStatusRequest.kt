/*
 * Outgoing request that reports the video on/off state for a call, using the same commPrefix and
 * video command as VideoStatusPushCommand.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class VideoStatusRequest(
    private val callId: String,
    private val enabled: Boolean
) : DirectCallRequest(Constants.commPrefix, Constants.videoCommand) {

    override val payload: JsonObject get() {
        return JsonObject().apply {
            addProperty("call_id", callId)
            // Sent as a JSON boolean under is_enabled, the field that VideoStatusPushCommand
            // reads.
            addProperty("is_enabled", enabled)
        }
    }

}
