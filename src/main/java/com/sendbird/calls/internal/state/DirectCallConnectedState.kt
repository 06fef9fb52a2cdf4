/*
 * Runs while a call is in progress. Entering stops the connection timer, and on a reconnect it
 * plays the reconnected sound, counts a reconnection and dispatches RECONNECTED. On a first
 * connection it starts the call summary and dispatches CONNECTED instead. Both paths start the
 * stats timer, which exit stops. A new offer or a peer connection reconnect moves to reconnecting;
 * a local, remote or unknown end moves to closing, sending an end request when a call id is known.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.command.directcall.OfferPushCommand
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest

/**
 * Media is established, call is in progress
 */
internal class DirectCallConnectedState(private val isReconnect: Boolean) :
    DirectCallState() {
    override val stateName: String = DirectCallConnectedState::class.java.simpleName

    override fun enter(context: DirectCallStateManager) {
        context.stopConnectionTimer()
        // The call summary starts only on the first connection; a reconnect counts a reconnection
        // instead of starting it again.
        if (isReconnect) {
            context.directCall.startSound(SendBirdCall.SoundType.RECONNECTED)
            context.directCall.getStatsManager().countReconnection()
            context.directCall.dispatchEventType(DirectCallImpl.DirectCallEventType.RECONNECTED)
        } else {
            context.directCall.getStatsManager().startCallSummary()
            context.directCall.dispatchEventType(DirectCallImpl.DirectCallEventType.CONNECTED)
        }
        context.directCall.startStatsTimer(isReconnect)
    }

    override fun exit(context: DirectCallStateManager) {
        context.directCall.stopStatsTimer()
        if (isReconnect) {
            // The reconnected sound is started only on a reconnect, so it is stopped only in that
            // case.
            context.directCall.stopSound(SendBirdCall.SoundType.RECONNECTED)
        }
    }

    override fun end(context: DirectCallStateManager) {
        super.end(context)
        val directCall = context.directCall
        directCall.callId?.let { callId ->
            directCall.sendBaseEndRequest(EndRequest(callId))
        }
        context.changeState(DirectCallClosingState())
    }

    override fun onEndReceived(context: DirectCallStateManager, command: BaseEndPushCommand) {
        super.onEndReceived(context, command)
        context.changeState(DirectCallClosingState())
    }

    override fun onOfferReceived(context: DirectCallStateManager, command: OfferPushCommand) {
        super.onOfferReceived(context, command)
        // An offer received during the call is passed to the reconnecting state.
        context.changeState(DirectCallReconnectingState(command))
    }

    override fun onPeerConnectionReconnecting(context: DirectCallStateManager) {
        super.onPeerConnectionReconnecting(context)
        // null is passed because this reconnect begins from the local peer connection rather than
        // from a received offer.
        context.changeState(DirectCallReconnectingState(null))
    }

    override fun onUnknownEnd(context: DirectCallStateManager) {
        super.onUnknownEnd(context)
        val directCall = context.directCall
        directCall.callId?.let { callId ->
            directCall.sendBaseEndRequest(UnknownEndRequest(callId))
        }
        context.changeState(DirectCallClosingState())
    }
}
