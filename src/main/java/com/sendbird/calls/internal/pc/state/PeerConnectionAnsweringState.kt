/*
 * Answerer side after a remote offer has been applied. Entering asks the peer connection for an
 * answer. ICE results then pick the next state: connected on success, closed on failure. Other
 * events fall back to the base class, which only logs.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class PeerConnectionAnsweringState : PeerConnectionState() {
    private val name = PeerConnectionAnsweringState::class.java.simpleName

    override val stateName: String
        get() = this.name

    override fun enter(context: PeerConnectionClient) {
        context.peerConnection.createAnswer()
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
}
