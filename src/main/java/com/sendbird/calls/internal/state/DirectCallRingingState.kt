/*
 * Incoming call waiting for the user. Entry starts the state timer, the alive timer, the peer
 * connection client and the ringing sound, and dispatches RINGING. Accepting sends the accept
 * request and moves to accepting with the stored TURN credential. Declining, no answer, an unknown
 * end, a remote end, an end ack or another device accepting all move to closing. Only a decline,
 * no answer and an unknown end send a request, and each only when a call id is known.
 */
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
        // connectTimeout is multiplied by 1000 to give milliseconds, the unit of the reconnecting
        // state's 30000; for example, 60 becomes 60000.
        timeout = SendBirdCall.Options.connectTimeout * 1000L
    }

    override fun enter(context: DirectCallStateManager) {
        context.startStateTimer(timeout)
        with(context.directCall) {
            startAliveTimer()
            createPeerConnectionClient(null)
            startSound(SendBirdCall.SoundType.RINGING)
            dispatchEventType(DirectCallImpl.DirectCallEventType.RINGING)
        }
    }

    override fun exit(context: DirectCallStateManager) {
        context.stopStateTimer()
        // Stopping the ringing sound here covers the accept path as well as every closing path.
        context.directCall.stopSound(SendBirdCall.SoundType.RINGING)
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

    override fun onOtherDeviceAccepted(context: DirectCallStateManager) {
        super.onOtherDeviceAccepted(context)
        // No end request is sent here, because another device took the call.
        context.changeState(DirectCallClosingState())
    }

    override fun onEndReceived(context: DirectCallStateManager, command: BaseEndPushCommand) {
        super.onEndReceived(context, command)
        context.changeState(DirectCallClosingState())
    }

    override fun onEndAckReceived(context: DirectCallStateManager, response: BaseEndResponse, error: SendBirdException?) {
        super.onEndAckReceived(context, response, error)
        // Any end ack closes the call, whether or not error is null.
        context.changeState(DirectCallClosingState())
    }

    override fun accept(context: DirectCallStateManager) {
        super.accept(context)
        context.directCall.sendAcceptRequest()
        // The credential given at construction passes unchanged to the accepting state.
        context.changeState(DirectCallAcceptingState(turnCredential))
    }

    override fun end(context: DirectCallStateManager) {
        super.end(context)
        with(context.directCall) {
            callId?.also { callId ->
                sendBaseEndRequest(DeclineRequest(callId))
            }
        }
        context.changeState(DirectCallClosingState())
    }

    override fun onStateTimeout(context: DirectCallStateManager) {
        super.onStateTimeout(context)
        with(context.directCall) {
            callId?.also { callId ->
                sendBaseEndRequest(NoAnswerRequest(callId))
            }
        }
        context.changeState(DirectCallClosingState())
    }
}
