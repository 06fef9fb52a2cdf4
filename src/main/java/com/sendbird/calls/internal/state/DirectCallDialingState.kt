/*
 * Covers the caller side after dialing, while it waits for the callee to answer. Construction
 * converts connectTimeout to milliseconds. Entering starts the state timer with that value, along
 * with the alive timer, audio and status requests, and exit stops the timer and the dialing sound.
 * An accept push applies the callee's constraints, TURN credential and capabilities and moves to
 * established. A local end sends a cancel, a timeout sends no-answer, and an unknown end sends an
 * unknown-end request, each when a call id exists, before moving to closing.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.command.directcall.AcceptPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.CancelRequest
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest

/**
 * Caller has dialed, waiting for callee's response
 */
internal class DirectCallDialingState : DirectCallState() {
    override val stateName: String = DirectCallDialingState::class.java.simpleName

    init {
        // connectTimeout is in seconds, so 60 becomes 60000 ms. It is set in init so the value is
        // ready before enter uses it.
        timeout = (SendBirdCall.Options.connectTimeout * 1000).toLong()
    }

    override fun enter(context: DirectCallStateManager) {
        context.startStateTimer(timeout)
        val directCall = context.directCall

        directCall.startAliveTimer()
        directCall.startAudioManager()
        directCall.sendStatusRequests()
    }

    override fun exit(context: DirectCallStateManager) {
        context.stopStateTimer()
        // The dialing sound is stopped on every exit, whichever event leaves this state.
        context.directCall.stopSound(SendBirdCall.SoundType.DIALING)
    }

    override fun end(context: DirectCallStateManager) {
        super.end(context)
        val directCall = context.directCall
        directCall.callId?.let { callId ->
            directCall.sendBaseEndRequest(CancelRequest(callId))
        }
        context.changeState(DirectCallClosingState())
    }

    override fun onEndReceived(context: DirectCallStateManager, command: BaseEndPushCommand) {
        super.onEndReceived(context, command)
        context.changeState(DirectCallClosingState())
    }

    override fun onAcceptReceived(
        context: DirectCallStateManager,
        command: AcceptPushCommand
    ) {
        super.onAcceptReceived(context, command)
        val directCall = context.directCall

        // Setup time is recorded when the accept arrives, before the state changes.
        directCall.getStatsManager().recordSetupTime()
        directCall.applyConstraints(command.constraints)
        directCall.setTurnCredential(command.turnCredential)
        directCall.setRemoteCapabilities(command.capabilities)
        // true marks the caller side, while the accepting state passes false; no offer is passed
        // here.
        context.changeState(DirectCallEstablishedState(true, null))
    }

    override fun onStateTimeout(context: DirectCallStateManager) {
        super.onStateTimeout(context)
        val directCall = context.directCall
        // The state timer ran out before any accept arrived, so the server is told there was no
        // answer.
        directCall.callId?.let { callId ->
            directCall.sendBaseEndRequest(NoAnswerRequest(callId))
        }
        context.changeState(DirectCallClosingState())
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
