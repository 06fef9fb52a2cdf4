/*
 * Forwards a peer connection client's ICE candidates, removed candidates and local session
 * descriptions to the owning `DirectCallImpl` as signaling requests. Subclasses supply a log tag
 * and the connection id that each request carries, so the same forwarding serves both active and
 * preparing clients.
 */
package com.sendbird.calls.internal.directcall

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import com.sendbird.calls.internal.util.candidateToString
import com.sendbird.calls.internal.util.processDescription
import com.sendbird.calls.internal.util.Logger
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

internal abstract class PeerConnectionClientEventImpl(
    val directCall: DirectCallImpl
) : PeerConnectionClientEvent() {
    abstract val eventType: String
    /**
     * This is read again at every event, so a subclass whose value depends on client status may
     * send null once that status changes.
     */
    abstract val connectionId: String?

    override fun onIceCandidate(candidate: IceCandidate) {
        Logger.d("${directCall.getLogPrefix()}[$eventType] onIceCandidate(${candidateToString(candidate)}) $connectionId")
        directCall.sendCandidateRequest(candidate, connectionId)
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
        Logger.d("${directCall.getLogPrefix()}[$eventType] onIceCandidatesRemoved(${candidates.size}) $connectionId")
        directCall.sendRemoveCandidatesRequest(candidates, connectionId)
    }

    override fun onLocalDescription(isOffer: Boolean, sdp: SessionDescription) {
        Logger.d("${directCall.getLogPrefix()}[$eventType] onLocalDescription() $connectionId")
        // A null SDP text skips sending entirely, and a processed result that is null or empty is
        // dropped. Otherwise `isOffer` picks an offer or an answer request.
        sdp.description?.processDescription { description ->
            if (!description.isNullOrEmpty()) {
                if (isOffer) {
                    directCall.sendOfferRequest(description, connectionId)
                } else {
                    directCall.sendAnswerRequest(description, connectionId)
                }
            }
        }
    }
}
