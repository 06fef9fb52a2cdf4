/*
 * Answers an ICE restart. The offer comes either through the constructor, where enter applies it,
 * or later through setOffer. Each time, it is set as the remote description and an answer is
 * created. ICE connected returns to the connected state.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient
import org.webrtc.SessionDescription

internal class PeerConnectionIceRestartAnsweringState(
    private val sdp: SessionDescription?,
) : PeerConnectionState() {
    private val name = PeerConnectionIceRestartAnsweringState::class.java.simpleName

    override val stateName: String
        get() = this.name

    override fun enter(context: PeerConnectionClient) {
        // A null sdp leaves this state waiting for a later setOffer call.
        this.sdp?.let { setOffer(context = context, sdp = it) }
    }

    override fun exit(context: PeerConnectionClient) {
    }

    override fun onIceConnected(context: PeerConnectionClient) {
        super.onIceConnected(context)
        context.changeState(PeerConnectionConnectedState())
    }

    override fun setOffer(context: PeerConnectionClient, sdp: SessionDescription) {
        super.setOffer(context, sdp)
        context.peerConnection.setRemoteDescription(sdp)
        context.peerConnection.createAnswer()
    }
}
