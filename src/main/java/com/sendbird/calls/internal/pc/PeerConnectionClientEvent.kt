/*
 * Base for peer connection event callbacks; each method is an empty default, so a subclass
 * overrides only the events it needs.
 */
package com.sendbird.calls.internal.pc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

open class PeerConnectionClientEvent {

    open fun onLocalDescription(
        isLocal: Boolean,
        localDescription: SessionDescription
    ) { }

    open fun onIceCandidate(iceCandidate: IceCandidate) { }

    open fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>) { }

    open fun onIceConnected() { }

    open fun onIceDisconnected() { }

    open fun onConnected() { }

    open fun onDisconnected() { }

    open fun onPeerClosed() { }

    open fun onError(description: String) { }
}
