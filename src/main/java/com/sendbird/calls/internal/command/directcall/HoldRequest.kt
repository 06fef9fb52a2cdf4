/*
 * Builds the payload to put a call on hold or take it off: the call id, the wanted hold state and
 * whether the change was relayed; DirectCallRequest gets the call prefix and hold type.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class HoldRequest(
    private val callId: String,
    private val isOnHold: Boolean,
    private val wasRelayed: Boolean
) :
    DirectCallRequest(Constants.callPrefix, Constants.holdCommand) {

    private val enabled = true

    /**
     * Call "c1" put on hold without relay gives
     * {"call_id":"c1","is_on_hold":true,"was_relayed":false}.
     */
    override val payload: JsonObject get() {
        return JsonObject().apply {
            addProperty("call_id", callId)
            addProperty("is_on_hold", isOnHold)
            addProperty("was_relayed", wasRelayed)
        }
    }
}
