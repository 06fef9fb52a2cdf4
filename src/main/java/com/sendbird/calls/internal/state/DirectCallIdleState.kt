/*
 * First state of an outgoing call. Entry builds the peer connection client and sends the dial
 * request for the callee, and the dial ack then decides the path. A failed ack ends the call. A
 * successful one copies the video flag, call id and users onto the call and moves to dialing.
 * Either way the optional dial handler hears the result. Ending before the ack aborts the call and
 * hands the handler on to the aborted state.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest

internal class DirectCallIdleState(
    private val calleeId: String,
    private val dialHandler: DialHandler?
) : DirectCallState() {
    override val stateName: String
        get() = DirectCallIdleState::class.java.simpleName

    override fun enter(context: DirectCallStateManager) {
        with(context.directCall) {
            createPeerConnectionClient(null)
            sendDialRequest(calleeId)
        }
    }

    override fun exit(context: DirectCallStateManager) {
    }

    override fun end(context: DirectCallStateManager) {
        super.end(context)
        context.directCall.abort()
        context.changeState(DirectCallAbortedState(dialHandler))
    }

    override fun onUnknownEnd(context: DirectCallStateManager) {
        super.onUnknownEnd(context)
        with(context.directCall) {
            callId?.also { callId ->
                sendBaseEndRequest(UnknownEndRequest(callId))
            }
        }
        context.changeState(DirectCallClosingState())
    }

    override fun onDialAckReceived(
        context: DirectCallStateManager,
        response: DialResponse,
        error: SendBirdException?
    ) {
        super.onDialAckReceived(context, response, error)
        with(context.directCall) {
            // A non-null error alone marks failure; the response fields are then not read.
            if (error != null) {
                onDialFailed()
                context.changeState(DirectCallEndedState())
            } else {
                setUseVideo(response.isVideoCall())
                setCallId(response.callId)
                setUsers(response.caller, response.callee)
                context.changeState(DirectCallDialingState())
            }
        }
        // Runs after the state change. The handler gets the call and a null error on success, or
        // null and the error on failure.
        dialHandler?.onResult(if (error == null) context.directCall else null, error)
    }
}
