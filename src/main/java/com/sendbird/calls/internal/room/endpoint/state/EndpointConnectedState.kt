/*
 * Entering this state fires onReconnected or onConnected, depending on isReconnect. It then
 * watches the client for ICE disconnection, which it reports as a failure to the state context,
 * and tells the server this endpoint is connected. close moves to EndpointClosingState.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.command.room.RoomConnectedRequest
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent

internal class EndpointConnectedState(
    private val stateContext: EndpointStateContext,
    private val isReconnect: Boolean,
) : EndpointState {
    override val stateName: String = EndpointConnectedState::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
        if (isReconnect) {
            stateContext.endpoint.onReconnected?.invoke(stateContext.endpoint)
        } else {
            stateContext.endpoint.onConnected?.invoke(stateContext.endpoint)
        }
        // This replaces whatever listener the previous state installed; only ICE disconnection is
        // handled here.
        stateContext.endpoint.peerConnectionClient.listener = (object : PeerConnectionClientEvent() {
            override fun onIceDisconnected() {
                stateContext.onConnectionFailed()
            }
        })
        notifyConnected()
    }

    override fun close(shouldDelete: Boolean) {
        stateContext.changeState(EndpointClosingState(stateContext, shouldDelete))
    }

    private fun notifyConnected() {
        // A receive-only endpoint, sending neither audio nor video, sends no notice.
        if (!stateContext.endpoint.audioDirection.canSend() && !stateContext.endpoint.videoDirection.canSend()) {
            return
        }

        // Skipped when no endpointId is set; the response is not handled.
        val endpointId = stateContext.endpoint.endpointId ?: return
        with(stateContext.roomContext) {
            commandSender.send(
                RoomConnectedRequest(
                    roomId,
                    localParticipant.participantId,
                    endpointId
                ), null
            )
        }
    }
}
