/*
 * Outgoing signaling request asking the other side to drop candidates. Each read of payload builds
 * a new object with the call id, peer connection id and a candidates array.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.model.Candidate
import com.sendbird.calls.shadow.com.google.gson.JsonArray
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class RemoveCandidatesRequest(
    private val callId: String,
    private val candidates: List<Candidate>,
    peerConnectionId: String?
) : SignalingRequest(Constants.removeCandidateCommand, peerConnectionId) {

    override val payload: JsonObject get() {
        return JsonObject().apply {
            addProperty("call_id", callId)
            // Gson's addProperty stores a null id as JsonNull rather than skipping it.
            addProperty("peer_connection_id", peerConnectionId)
            // An empty list still yields an empty candidates array, and elements keep list order
            // through Candidate.toJsonObject.
            val candidateJsonArray = JsonArray()
            for (candidate in candidates) {
                candidateJsonArray.add(candidate.toJsonObject())
            }
            add("candidates", candidateJsonArray)
        }
    }

}
