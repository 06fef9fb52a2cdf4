/*
 * Terminal state whose entry closes the peer connection. The listener gets onDisconnected only on
 * the later onPeerConnectionClosed callback, not on entry.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class PeerConnectionClosedState : PeerConnectionState() {
    private val name = PeerConnectionClosedState::class.java.simpleName

    override val stateName: String
        get() = this.name

    override fun enter(context: PeerConnectionClient) {
        context.peerConnection.close()
    }

    override fun exit(context: PeerConnectionClient) {
    }

    override fun onPeerConnectionClosed(context: PeerConnectionClient) {
        super.onPeerConnectionClosed(context)
        context.listener?.onDisconnected()
    }
}
