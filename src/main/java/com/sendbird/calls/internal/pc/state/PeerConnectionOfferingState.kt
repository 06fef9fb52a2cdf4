/*
 * Waits for the remote answer after idle has already created the local offer. setAnswer applies
 * the answer as the remote description but stays in this state. Only ICE events move on: to
 * connected on success or to closed on failure.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient
import org.webrtc.SessionDescription

internal class PeerConnectionOfferingState : PeerConnectionState() {
    private val name = PeerConnectionOfferingState::class.java.simpleName

    override val stateName: String
        get() = this.name

    /**
     * Nothing to do on entry, since idle created the offer before switching here.
     */
    override fun enter(context: PeerConnectionClient) {
    }

    override fun exit(context: PeerConnectionClient) {
    }

    override fun onIceConnected(context: PeerConnectionClient) {
        super.onIceConnected(context)
        context.changeState(PeerConnectionConnectedState())
    }

    override fun onIceFailed(context: PeerConnectionClient) {
        super.onIceFailed(context)
        context.changeState(PeerConnectionClosedState())
    }

    override fun setAnswer(context: PeerConnectionClient, sdp: SessionDescription) {
        super.setAnswer(context, sdp)
        context.peerConnection.setRemoteDescription(sdp)
    }
}
