/*
 * Outgoing signaling request that sends an SDP offer for a call, built from the call id, SDP and
 * optional peer connection id.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.util.addNullableProperty
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class OfferRequest(
    private val callId: String,
    private val sdp: String,
    peerConnectionId: String?
) : SignalingRequest(Constants.offerCommand, peerConnectionId) {

    /**
     * Built fresh on every access, so each read returns a new JsonObject that callers may change
     * without affecting later reads.
     */
    override val payload: JsonObject get() {
        return JsonObject().apply {
            addProperty("call_id", callId)
            addProperty("sdp", sdp)
            addNullableProperty("peer_connection_id", peerConnectionId)
        }
    }

}
