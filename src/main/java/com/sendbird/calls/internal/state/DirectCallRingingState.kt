package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndResponse
import com.sendbird.calls.internal.command.directcall.DeclineRequest
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest
import com.sendbird.calls.internal.model.TurnCredential

internal class DirectCallRingingState(private val turnCredential: TurnCredential?) : DirectCallState() {
    override val stateName: String
        get() = DirectCallRingingState::class.java.simpleName

    init {
        // connectTimeout is in seconds. For example, 60 gives a 60000 ms ringing limit.
        timeout = SendBirdCall.Options.connectTimeout * 1000L
    }

    override fun enter(context: DirectCallStateManager) {
        context.startStateTimer2(timeout)
        with(context.directCall) {
            startAliveTimer2()
            // The peer connection is created before the user answers; accepting only sends the
            // request and passes the TURN credential on.
            createPeerConnectionClient2(null)
            startSound(SendBirdCall.SoundType.RINGING)
            dispatchEventType(DirectCallImpl.DirectCallEventType.RINGING)
        }
    }

    override fun exit(context: DirectCallStateManager) {
        // The timer stops on every exit, so accepting or ending never gets followed by a no-answer
        // request.
        context.stopStateTimer2()
        context.directCall.playSound(SendBirdCall.SoundType.RINGING)
    }

    override fun onUnknownEnd(context: DirectCallStateManager) {
        super.onUnknownEnd(context)
        with(context.directCall) {
            callId?.also { callId ->
                sendBaseEndRequest2(UnknownEndRequest(callId))
            }
        }
        context.changeState3(DirectCallClosingState())
    }

    /**
     * Another device answering, a remote end, or an end ack each close the call without sending
     * any request from here.
     */
    override fun onOtherDeviceAccepted2(context: DirectCallStateManager) {
        super.onOtherDeviceAccepted2(context)
        context.changeState3(DirectCallClosingState())
    }

    override fun onEndReceived2(context: DirectCallStateManager, command: BaseEndPushCommand) {
        super.onEndReceived2(context, command)
        context.changeState3(DirectCallClosingState())
    }

    override fun onEndAckReceived2(context: DirectCallStateManager, response: BaseEndResponse, error: SendBirdException?) {
        super.onEndAckReceived2(context, response, error)
        context.changeState3(DirectCallClosingState())
    }

    override fun accept3(context: DirectCallStateManager) {
        super.accept3(context)
        context.directCall.sendAcceptRequest2()
        context.changeState3(DirectCallAcceptingState(turnCredential))
    }

    /**
     * Ending while ringing is sent as a decline, not as a plain end.
     */
    override fun end2(context: DirectCallStateManager) {
        super.end2(context)
        with(context.directCall) {
            callId?.also { callId ->
                sendBaseEndRequest2(DeclineRequest(callId))
            }
        }
        context.changeState3(DirectCallClosingState())
    }

    /**
     * No answer came before the timeout, so the server is told the call went unanswered.
     */
    override fun onStateTimeout2(context: DirectCallStateManager) {
        super.onStateTimeout2(context)
        with(context.directCall) {
            callId?.also { callId ->
                sendBaseEndRequest2(NoAnswerRequest(callId))
            }
        }
        context.changeState3(DirectCallClosingState())
    }
}
