// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers: PeerConnection reports through it, PeerConnectionClient.PeerConnectionEventsImpl implements it.
package com.sendbird.calls.internal.pc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/** What a PeerConnection reports to its client. */
internal interface PeerConnectionEvents {
    fun onLocalDescription(isInitiator: Boolean, sessionDescription: SessionDescription?)
    fun onIceCandidate(candidate: IceCandidate)
    fun onIceCandidatesRemoved(candidates: Array<IceCandidate>)
    fun onLocalVideoSettingsChanged()
    fun onIceConnected()
    fun onIceDisconnected()
    fun onIceFailed()
    fun onConnected()
    fun onDisconnected()
    fun onFailed()
    fun onPeerConnectionClosed()
    fun onPeerConnectionError(description: String)
    fun onPeerConnectionAudioError(description: String)

    /** The local description is set and ready to be signalled. */
    fun onSignalingReady(isInitiator: Boolean, sessionDescription: SessionDescription?) =
        onLocalDescription(isInitiator, sessionDescription)

    fun onVideoEnabled() = onLocalVideoSettingsChanged()

    fun onClosed() = onPeerConnectionClosed()

    fun onError(description: String) = onPeerConnectionError(description)

    fun onFatalError(description: String) = onPeerConnectionError(description)
}
