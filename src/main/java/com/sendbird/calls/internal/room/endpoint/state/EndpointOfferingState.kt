/*
 * Drives one endpoint through the offer step. On entry it asks the peer connection client for a
 * local offer and sends that SDP to the room server as a create or update request. When a valid
 * response arrives it stores the endpoint id and moves to the connecting state with the answer
 * SDP. The peer connection listener is replaced only until the offer succeeds or fails, and is
 * then put back. An offer error or an unexpected response is passed to the context's
 * onConnectionFailed, which resets to idle and schedules a retry.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.internal.command.room.CreateEndpointRequest
import com.sendbird.calls.internal.command.room.CreateEndpointResponse
import com.sendbird.calls.internal.command.room.UpdateEndpointRequest
import com.sendbird.calls.internal.command.room.UpdateEndpointResponse
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import com.sendbird.calls.internal.util.Logger
import org.webrtc.SessionDescription

internal class EndpointOfferingState(
    private val context: EndpointStateContext,
    private val isReconnect: Boolean
) : EndpointState {
    override val stateName: String = EndpointOfferingState::class.java.simpleName

    override fun close(shouldDeleteEndpoint: Boolean) {
        // Closing is handed to EndpointClosingState, which receives the flag for whether the
        // server endpoint should be deleted.
        context.changeState(EndpointClosingState(context, shouldDeleteEndpoint))
    }

    override fun offer(isReconnecting: Boolean) {
        // Only logs, so an offer request made while this state is current starts no second offer.
        super.offer(isReconnecting)
    }

    override fun onCreate() {
        super.onCreate()
        // changeState calls onCreate right after this state becomes current, so creating the offer
        // starts as soon as the state is entered.
        createOffer()
    }

    private fun createOffer() {
        val peerConnectionClient = context.endpoint.peerConnectionClient
        // Saved so that both callbacks below can restore it before acting, which sends later peer
        // connection events to the normal listener again.
        val previousListener = peerConnectionClient.listener
        // Temporarily take over the listener until the offer has been created or has failed
        peerConnectionClient.listener = (object : PeerConnectionClientEvent() {
            override fun onLocalDescription(isOffer: Boolean, sdp: SessionDescription) {
                Logger.v("[$stateName] onLocalDescription()")
                peerConnectionClient.listener = previousListener
                sendEndpointRequest(sdp.description)
            }

            override fun onError(description: String) {
                Logger.v("[$stateName] onPeerConnectionError(description: $description)")
                peerConnectionClient.listener = previousListener
                context.onConnectionFailed()
            }
        })
        // The result arrives later through one of the two callbacks above, not as a return value.
        peerConnectionClient.createOffer()
    }

    private fun createEndpointRequest(endpointId: String?, sdp: String): RoomRequest {
        // A null or empty id means the server has no endpoint yet, so it is created with the audio
        // and video directions. Otherwise the existing id is reused in an update that carries only
        // the new SDP. For example, a retry after a successful create sends an update.
        return if (endpointId.isNullOrEmpty()) {
            CreateEndpointRequest(
                roomId = context.roomContext.roomId,
                participantId = context.roomContext.localParticipant.participantId,
                audioDirection = context.endpoint.audioDirection,
                videoDirection = context.endpoint.videoDirection,
                sdp = sdp
            )
        } else {
            UpdateEndpointRequest(
                roomId = context.roomContext.roomId,
                participantId = context.roomContext.localParticipant.participantId,
                endpointId = endpointId,
                sdp = sdp
            )
        }
    }

    private fun sendEndpointRequest(sdp: String) {
        val request = createEndpointRequest(context.endpoint.endpointId, sdp)
        // The error argument is ignored, and any response other than the two expected types,
        // including null, is treated as a connection failure.
        context.roomContext.commandSender.send(request) { response, _ ->
            val (endpointId, answer) = when (response) {
                is CreateEndpointResponse -> Pair(response.endpointId, response.sdp)
                is UpdateEndpointResponse -> Pair(response.endpointId, response.sdp)
                else -> return@send context.onConnectionFailed()
            }
            // Stored so that a later offer, after a failure and retry, sends an update for the
            // same endpoint instead of a create.
            context.endpoint.endpointId = endpointId
            context.changeState(EndpointConnectingState(context, answer, isReconnect))
        }
    }
}
