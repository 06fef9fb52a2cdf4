/*
 * Covers the callee side after accepting. Entering applies call options from the active peer
 * connection client, stores the TURN credential and starts audio. The call moves to established
 * either when the accept ack succeeds or when an offer arrives, and in that case the offer is
 * passed along. A local end, connection timeout, remote end, failed accept ack or unknown end
 * moves it to closing, sending the matching end request when a call id is known.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.command.directcall.OfferPushCommand
import com.sendbird.calls.internal.command.directcall.TimeoutRequest
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest
import com.sendbird.calls.internal.model.TurnCredential

/**
 * Callee is ready for direct call, waiting for offer
 */
internal class DirectCallAcceptingState(
    private val turnCredential: TurnCredential?
) : DirectCallState() {
    override val stateName: String = DirectCallAcceptingState::class.java.simpleName

    override fun enter(context: DirectCallStateManager) {
        // Options are applied only when an active client exists; otherwise they are left
        // unchanged.
        context.directCall.getActivePeerConnectionClient()?.let { context.directCall.setCallOptions(it) }
        context.directCall.setTurnCredential(turnCredential)
        context.directCall.startAudioManager()
    }

    override fun exit(context: DirectCallStateManager) {
        // Do nothing
    }

    override fun end(context: DirectCallStateManager) {
        super.end(context)
        // If there is no call id, no request is sent, but the state still moves to closing.
        context.directCall.callId?.let { callId ->
            context.directCall.sendBaseEndRequest(EndRequest(callId))
        }
        context.changeState(DirectCallClosingState())
    }

    override fun onConnectionTimeout(context: DirectCallStateManager) {
        super.onConnectionTimeout(context)
        // This timeout fires when no offer has arrived, so the request gives OFFER_NOT_RECEIVED as
        // the reason.
        context.directCall.callId?.let { callId ->
            context.directCall.sendBaseEndRequest(
                TimeoutRequest(
                    callId,
                    TimeoutRequest.Reason.OFFER_NOT_RECEIVED
                )
            )
        }
        context.changeState(DirectCallClosingState())
    }

    override fun onOfferReceived(context: DirectCallStateManager, command: OfferPushCommand) {
        super.onOfferReceived(context, command)
        // The offer is handed to the established state. The first argument is false here, while
        // the dialing state passes true.
        context.changeState(DirectCallEstablishedState(false, command))
    }

    override fun onEndReceived(context: DirectCallStateManager, command: BaseEndPushCommand) {
        super.onEndReceived(context, command)
        context.changeState(DirectCallClosingState())
    }

    override fun onAcceptAckReceived(
        context: DirectCallStateManager,
        response: AcceptResponse,
        e: SendBirdException?
    ) {
        super.onAcceptAckReceived(context, response, e)
        if (e != null) {
            // The end result is recorded as ACCEPT_FAILED before closing, so the reason is already
            // set when the call ends.
            context.directCall.setLocalEndedCall(DirectCallEndResult.ACCEPT_FAILED)
            context.changeState(DirectCallClosingState())
            return
        }
        // A successful ack carries no offer, so null is passed.
        context.changeState(DirectCallEstablishedState(false, null))
    }

    override fun onUnknownEnd(context: DirectCallStateManager) {
        super.onUnknownEnd(context)
        context.directCall.callId?.let { callId ->
            context.directCall.sendBaseEndRequest(UnknownEndRequest(callId))
        }
        context.changeState(DirectCallClosingState())
    }
}
