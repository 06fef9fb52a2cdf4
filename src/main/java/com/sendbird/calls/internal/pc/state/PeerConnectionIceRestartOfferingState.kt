/*
 * Offerer side of an ICE restart. Entering creates an offer with the flag true, whereas idle
 * passes false. ICE connected returns to the connected state, while ICE failure only logs.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class PeerConnectionIceRestartOfferingState : PeerConnectionState() {
    private val name = PeerConnectionIceRestartOfferingState::class.java.simpleName

    override val stateName: String
        get() = this.name

    override fun enter(context: PeerConnectionClient) {
        context.peerConnection.createOffer(true)
    }

    override fun exit(context: PeerConnectionClient) {
    }

    override fun onIceConnected(context: PeerConnectionClient) {
        super.onIceConnected(context)
        context.changeState(PeerConnectionConnectedState())
    }
}
