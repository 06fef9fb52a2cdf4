/*
 * Live session state that notifies the listener through onPeerClosed on entry. An ICE disconnect
 * moves to reconnecting with a null sdp. An incoming offer moves to reconnecting carrying that
 * sdp.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient
import org.webrtc.SessionDescription

internal class PeerConnectionConnectedState : PeerConnectionState() {
    private val name = PeerConnectionConnectedState::class.java.simpleName

    override val stateName: String
        get() = this.name

    override fun enter(context: PeerConnectionClient) {
        context.listener?.onPeerClosed()
    }

    override fun exit(context: PeerConnectionClient) {
    }

    override fun onIceDisconnected(context: PeerConnectionClient) {
        super.onIceDisconnected(context)
        context.changeState(PeerConnectionReconnectingState(null))
    }

    override fun setOffer(context: PeerConnectionClient, sdp: SessionDescription) {
        super.setOffer(context, sdp)
        // The sdp is passed on rather than applied here; the new state keeps it and applies it in
        // its own enter.
        context.changeState(PeerConnectionReconnectingState(sdp))
    }
}
