/*
 * Recovery state that connected switches to, with or without an offer. On entry it notifies the
 * listener through onIceConnected. If an sdp was given, it routes it through setOffer, which hands
 * it to ice-restart answering. ICE connected returns to connected, while ICE failure picks a
 * restart role.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient
import org.webrtc.SessionDescription

internal class PeerConnectionReconnectingState(
    private val sdp: SessionDescription?,
) : PeerConnectionState() {
    private val name = PeerConnectionReconnectingState::class.java.simpleName

    override val stateName: String
        get() = this.name

    override fun enter(context: PeerConnectionClient) {
        context.listener?.onIceConnected()
        this.sdp?.let { setOffer(context = context, sdp = it) }
    }

    override fun exit(context: PeerConnectionClient) {
    }

    override fun onIceConnected(context: PeerConnectionClient) {
        super.onIceConnected(context)
        context.changeState(PeerConnectionConnectedState())
    }

    override fun onIceFailed(context: PeerConnectionClient) {
        super.onIceFailed(context)
        // The initiator restarts ICE with a new offer; the other side waits to answer.
        if (context.getRemoteEnabled()) {
            if (context.audioEnabled) {
                context.changeState(PeerConnectionIceRestartOfferingState())
            } else {
                context.changeState(PeerConnectionIceRestartAnsweringState(sdp = this.sdp))
            }
        } else {
            context.changeState(PeerConnectionReconnectionFailedState())
        }
    }

    override fun setOffer(context: PeerConnectionClient, sdp: SessionDescription) {
        super.setOffer(context, sdp)
        context.changeState(PeerConnectionIceRestartAnsweringState(sdp))
    }
}
