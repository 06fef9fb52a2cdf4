/*
 * End state after ICE failed with no restart tried. Entering only tells the listener
 * onIceDisconnected, and later events fall back to base logging.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class PeerConnectionReconnectionFailedState : PeerConnectionState() {
    private val name = PeerConnectionReconnectionFailedState::class.java.simpleName

    override val stateName: String
        get() = this.name

    override fun enter(context: PeerConnectionClient) {
        context.listener?.onIceDisconnected()
    }

    override fun exit(context: PeerConnectionClient) {
    }
}
