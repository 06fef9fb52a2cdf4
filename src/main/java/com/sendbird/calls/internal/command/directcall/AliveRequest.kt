/*
 * Builds the alive signal request for a call, whose payload is only the call ID under "call_id",
 * built anew on every read.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class AliveRequest(
    private val callId: String
) : DirectCallRequest(Constants.signalPrefix, Constants.aliveCommand) {
    override val payload: JsonObject
        get() {
            return JsonObject().apply {
                addProperty("call_id", callId)
            }
        }
}
