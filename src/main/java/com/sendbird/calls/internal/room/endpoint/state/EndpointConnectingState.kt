/*
 * Applies the server's answer SDP to the peer connection client and waits for the outcome. A
 * peer-closed event moves to EndpointConnectedState with the same isReconnect flag. A disconnect
 * or error is reported through onConnectionFailed. close moves to EndpointClosingState.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import org.webrtc.SessionDescription

internal class EndpointConnectingState(
    private val stateContext: EndpointStateContext,
    private val sdp: String,
    private val isReconnect: Boolean,
) : EndpointState {
    override val stateName: String = EndpointConnectingState::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
        setRemoteDescription(sdp)
    }

    override fun close(shouldDelete: Boolean) {
        stateContext.changeState(EndpointClosingState(stateContext, shouldDelete))
    }

    private fun setRemoteDescription(answerSdp: String) {
        with(stateContext.endpoint.peerConnectionClient) {
            // The previous listener is kept and restored in every callback, so this temporary
            // listener handles only the first outcome.
            val event = listener
            listener = (object : PeerConnectionClientEvent() {
                override fun onDisconnected() {
                    listener = event
                    stateContext.onConnectionFailed()
                }

                override fun onPeerClosed() {
                    listener = event
                    stateContext.changeState(EndpointConnectedState(stateContext, isReconnect))
                }

                override fun onError(description: String) {
                    listener = event
                    stateContext.onConnectionFailed()
                }
            })
            // The SDP is applied as an ANSWER, which in WebRTC requires the client to already hold
            // a local offer.
            setRemoteDescription(SessionDescription(SessionDescription.Type.ANSWER, answerSdp))
        }
    }
}
