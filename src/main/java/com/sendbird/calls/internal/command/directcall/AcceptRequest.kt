/*
 * Builds the accept payload for a direct call. It holds the call ID, a constraints object with the
 * audio and video flags, and the capabilities as an array of their string forms. The payload is
 * rebuilt on each read.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.shadow.com.google.gson.JsonArray
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class AcceptRequest(
    private val callId: String, private val audioEnabled: Boolean, private val videoEnabled: Boolean, private val capabilities: List<Capability>
) : DirectCallRequest(Constants.callPrefix, Constants.acceptCommand) {
    private val active: Boolean = true
    override val payload: JsonObject
        get() {
            return JsonObject().apply {
                addProperty("call_id", callId)
                val constraints = JsonObject().apply {
                    addProperty("audio", audioEnabled)
                    addProperty("video", videoEnabled)
                }
                add("constraints", constraints)
                // This local name shadows the constructor list, so the source list is reached
                // through this@AcceptRequest. The array keeps the list's order and is empty for an
                // empty list.
                val capabilities = JsonArray().apply {
                    this@AcceptRequest.capabilities.forEach { capability ->
                        add(capability.toString())
                    }
                }
                add("capabilities", capabilities)
            }
        }
}
