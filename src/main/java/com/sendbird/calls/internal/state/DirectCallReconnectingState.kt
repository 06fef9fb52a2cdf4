/*
 * Holds a call whose connection dropped while it tries to reconnect. Entry starts a state timer
 * and the reconnecting sound and dispatches RECONNECTING. A connected peer connection returns to
 * the connected state with true. A local end, a remote end, an unknown end or the timer running
 * out each lead to closing. The local ones and the timeout send their end request only when a call
 * id exists. exit stops the timer and the sound that enter started.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.ConnectionLostRequest
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.command.directcall.OfferPushCommand
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest
import com.sendbird.calls.internal.util.decode
import org.webrtc.SessionDescription

internal class DirectCallReconnectingState(val offerCommand: OfferPushCommand?) : DirectCallState() {
    override val stateName: String
        get() = DirectCallReconnectingState::class.java.simpleName

    init {
        // 30000 ms, a fixed 30 seconds, unlike the ringing state's timeout, which is taken from
        // the options.
        this.timeout = 30000L
    }

    override fun enter(context: DirectCallStateManager) {
        context.startStateTimer(timeout)
        context.directCall.startSound(SendBirdCall.SoundType.RECONNECTING)
        context.directCall.dispatchEventType(DirectCallImpl.DirectCallEventType.RECONNECTING)
        // An offer that came with the reconnect is applied at once; otherwise it waits for
        // onOfferReceived.
        offerCommand?.getSdp()?.decode { sdp ->
            context.directCall.setRemoteDescription(SessionDescription.Type.OFFER, sdp, offerCommand.getPeerConnectionId())
        }
    }

    override fun exit(context: DirectCallStateManager) {
        // Undoes both things enter started, the state timer and the RECONNECTING sound.
        context.stopStateTimer()
        context.directCall.stopSound(SendBirdCall.SoundType.RECONNECTING)
    }

    override fun onUnknownEnd(context: DirectCallStateManager) {
        super.onUnknownEnd(context)
        context.directCall.callId?.also { callId ->
            context.directCall.sendBaseEndRequest(UnknownEndRequest(callId))
        }
        context.changeState(DirectCallClosingState())
    }

    override fun onEndReceived(context: DirectCallStateManager, command: BaseEndPushCommand) {
        super.onEndReceived(context, command)
        context.changeState(DirectCallClosingState())
    }

    override fun onOfferReceived(context: DirectCallStateManager, command: OfferPushCommand) {
        super.onOfferReceived(context, command)
        // Unlike the established state, this sets no flag and does not update the start time. Each
        // new offer is simply applied as the remote description.
        command.getSdp()?.decode {
            context.directCall.setRemoteDescription(SessionDescription.Type.OFFER, it, command.getPeerConnectionId())
        }
    }

    override fun onPeerConnectionConnected(context: DirectCallStateManager) {
        super.onPeerConnectionConnected(context)
        // The true argument separates a reconnection from the first connection, which the
        // established state creates with false.
        context.changeState(DirectCallConnectedState(true))
    }

    override fun end(context: DirectCallStateManager) {
        super.end(context)
        context.directCall.callId?.also { directCallId ->
            context.directCall.sendBaseEndRequest(EndRequest(directCallId))
        }
        context.changeState(DirectCallClosingState())
    }

    /**
     * Runs when the 30-second timer from enter expires. It reports ConnectionLostRequest rather
     * than a plain end.
     */
    override fun onStateTimeout(context: DirectCallStateManager) {
        super.onStateTimeout(context)
        context.directCall.callId?.also { directCallId ->
            context.directCall.sendBaseEndRequest(ConnectionLostRequest(directCallId))
        }
        context.changeState(DirectCallClosingState())
    }
}
