/*
 * Sends the local SDP answer for a call through the signaling request base, which also receives
 * the optional peer connection ID.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.util.addIfNotNull
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class AnswerRequest(
    private val callId: String, private val sdp: String, peerConnectionId: String?
) : SignalingRequest(Constants.answerCommand, peerConnectionId) {
    override val payload: JsonObject
        get() {
            return JsonObject().apply {
                addProperty("call_id", callId)
                addProperty("sdp", sdp)
                // peerConnectionId here is the base class's property, set from the constructor
                // argument.
                addIfNotNull("peer_connection_id", peerConnectionId)
            }
        }
}
