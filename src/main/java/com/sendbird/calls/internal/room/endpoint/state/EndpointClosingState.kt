/*
 * Entering this state optionally asks the server to delete the endpoint. It then closes the peer
 * connection client and waits for its disconnect event before moving to EndpointClosedState.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.command.room.DeleteEndpointRequest
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent

internal class EndpointClosingState(
    private val stateContext: EndpointStateContext,
    private val shouldDelete: Boolean,
) : EndpointState {
    override val stateName: String = EndpointClosingState::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
        if (shouldDelete) {
            deleteEndpoint()
        }
        with(stateContext.endpoint.peerConnectionClient) {
            // The listener is swapped before close() so that the disconnect caused by closing is
            // caught.
            listener = (object : PeerConnectionClientEvent() {
                override fun onDisconnected() {
                    stateContext.changeState(EndpointClosedState(stateContext))
                }
            })
            close()
        }
    }

    private fun deleteEndpoint() {
        // Without an endpointId nothing is sent. The request has no response handler, so its
        // outcome is ignored.
        val endpointId = stateContext.endpoint.endpointId ?: return
        stateContext.roomContext.commandSender.send(
            DeleteEndpointRequest(
                stateContext.roomContext.roomId,
                stateContext.roomContext.localParticipant.participantId,
                endpointId
            ), null
        )
    }
}
