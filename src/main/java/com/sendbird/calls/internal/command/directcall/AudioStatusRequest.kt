/*
 * Tells the server whether audio is enabled for a call. It uses the same comm prefix and audio
 * command as the matching push, with the call ID and flag as payload.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class AudioStatusRequest(
    private val callId: String, private val enabled: Boolean
) : DirectCallRequest(Constants.commPrefix, Constants.audioCommand) {
    override val payload: JsonObject
        get() {
            return JsonObject().apply {
                addProperty("call_id", callId)
                addProperty("is_enabled", enabled)
            }
        }
}
