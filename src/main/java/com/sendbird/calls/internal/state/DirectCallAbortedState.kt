/*
 * Handles a call that was aborted before its dial was acknowledged. Entering reports failure to
 * the dial handler with error code 1800100. When the dial ack arrives without an error, the state
 * copies the call details from the response and sends a cancel for that call id. In either case it
 * then moves to the ended state.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.internal.command.directcall.CancelRequest
import com.sendbird.calls.internal.command.directcall.DialResponse

/**
 * Direct call has been aborted. Cancels the call once the dial is acknowledged
 */
internal class DirectCallAbortedState(private val dialHandler: DialHandler?) :
    DirectCallState() {
    override val stateName: String = DirectCallAbortedState::class.java.simpleName

    override fun enter(context: DirectCallStateManager) {
        dialHandler?.onResult(null, SendBirdException.fromErrorCode(1800100))
    }

    override fun exit(context: DirectCallStateManager) {
        // Do nothing
    }

    override fun onDialAckReceived(
        context: DirectCallStateManager,
        response: DialResponse,
        e: SendBirdException?
    ) {
        super.onDialAckReceived(context, response, e)
        if (e == null) {
            val directCall: DirectCallImpl = context.directCall
            // The call's video flag, users and id are set from the response before the cancel is
            // sent, so the cancel and any later events use the server's call id.
            directCall.setUseVideo(response.isVideoCall())
            directCall.setUsers(response.caller, response.callee)
            directCall.setCallId(response.callId)
            directCall.sendBaseEndRequest(CancelRequest(response.callId))
        }
        // On an error nothing is sent, but the call still moves to ended.
        context.changeState(DirectCallEndedState())
    }
}
