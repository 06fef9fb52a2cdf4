/*
 * Sends one local candidate for a call as signaling. The payload holds the call ID, an optional
 * peer connection ID and the candidate's own JSON form, rebuilt on each read.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.model.Candidate
import com.sendbird.calls.internal.util.addIfNotNull
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class CandidateRequest(
    private val callId: String, private val candidate: Candidate, peerConnectionId: String?
) : SignalingRequest(Constants.candidateCommand, peerConnectionId) {
    override val payload: JsonObject
        get() {
            return JsonObject().apply {
                addProperty("call_id", callId)
                // peerConnectionId is the signaling base's property, set from the constructor
                // argument.
                addIfNotNull("peer_connection_id", peerConnectionId)
                add("candidate", candidate.toJsonObject())
            }
        }
}
