package com.sendbird.calls.internal.directcall

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import com.sendbird.calls.internal.util.candidateToString
import com.sendbird.calls.internal.util.processDescription
import com.sendbird.calls.internal.util.Logger
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Shared base for the ACTIVE and PREPARING listeners. It forwards ICE candidates and local
 * descriptions to the call, tagged with the subclass's connectionId so each request names its
 * connection.
 */
internal abstract class PeerConnectionClientEventImpl(
    val directCall: DirectCallImpl
) : PeerConnectionClientEvent() {
    abstract val eventType: String
    abstract val connectionId: String?

    override fun onIceCandidate2(candidate: IceCandidate) {
        Logger.d("${directCall.logPrefix}[$eventType] onIceCandidate(${candidateToString(candidate)}) $connectionId")
        directCall.sendCandidateRequest2(candidate, connectionId)
    }

    override fun onIceCandidatesRemoved2(candidates: Array<IceCandidate>) {
        Logger.d("${directCall.logPrefix}[$eventType] onIceCandidatesRemoved(${candidates.size}) $connectionId")
        directCall.sendRemoveCandidatesRequest2(candidates, connectionId)
    }

    override fun onLocalDescription2(isOffer: Boolean, sdp: SessionDescription) {
        Logger.d("${directCall.logPrefix}[$eventType] onLocalDescription() $connectionId")
        sdp.description?.processDescription { description ->
            if (!description.isNullOrEmpty()) {
                if (isOffer) {
                    directCall.sendOfferRequest2(description, connectionId)
                } else {
                    directCall.sendAnswerRequest2(description, connectionId)
                }
            }
        }
    }
}
