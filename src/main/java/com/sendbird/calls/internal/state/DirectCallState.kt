/*
 * Defines the base for each call state: the manager calls enter when a state becomes current and
 * exit when it stops being current, and forwards commands, user actions, timer expiries and
 * peer-connection events to the matching handler here. Most default handlers only log. The
 * other-device and end handlers also record the call as ended, so a subclass overrides just the
 * events it reacts to. Each handler receives the manager as context, which gives it the call and
 * lets it change state or start and stop timers.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.directcall.AcceptPushCommand
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndResponse
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.OfferPushCommand
import com.sendbird.calls.internal.util.Logger

internal abstract class DirectCallState : DirectCallStateAction {
    /**
     * The manager's changeState calls this after the previous state's exit; enterCurrentState
     * calls it for the initial state.
     */
    abstract fun enter(context: DirectCallStateManager)
    abstract fun exit(context: DirectCallStateManager)

    /**
     * The manager compares stateName, not the object, to decide whether a change is a real
     * transition, so two states sharing a name would skip exit and enter between them.
     */
    abstract val stateName: String
    /**
     * Public and mutable, defaulting to 60,000 ms.
     */
    var timeout: Long = 60_000L

    open fun onDialAckReceived(context: DirectCallStateManager, response: DialResponse, e: SendBirdException?) {
        Logger.verbose("[$stateName] onDialAckReceived(callId: ${context.directCall.callId})")
    }

    open fun onAcceptAckReceived(context: DirectCallStateManager, response: AcceptResponse, e: SendBirdException?) {
        Logger.verbose("[$stateName] onAcceptAckReceived(callId: ${context.directCall.callId}, e: $e)")
    }

    open fun onAcceptReceived(context: DirectCallStateManager, command: AcceptPushCommand) {
        Logger.verbose("[$stateName] onAcceptReceived(callId: ${context.directCall.callId})")
    }

    open fun onOtherDeviceAccepted(context: DirectCallStateManager) {
        Logger.verbose("[$stateName] onOtherDeviceAccepted(callId: ${context.directCall.callId})")
        // Records a local end with OTHER_DEVICE_ACCEPTED as the result; unlike the two end
        // handlers below, it takes no end data from a command.
        context.directCall.setLocalEndedCall(DirectCallEndResult.OTHER_DEVICE_ACCEPTED)
    }

    open fun onEndAckReceived(context: DirectCallStateManager, response: BaseEndResponse, e: SendBirdException?) {
        Logger.verbose("[$stateName] onEndAckReceived(callId: ${context.directCall.callId}, type: ${response.javaClass.simpleName}, e: $e)")
        // A failed end request (e non-null) leaves the call's end data untouched, so the result is
        // recorded only for an acknowledgment without error.
        if (e == null) {
            context.directCall.setEndedCall(response.endResult, response.endedCall)
        }
    }

    open fun onEndReceived(context: DirectCallStateManager, command: BaseEndPushCommand) {
        Logger.verbose("[$stateName] onEndReceived(callId: ${context.directCall.callId}, type: ${command.javaClass.simpleName})")
        // A pushed end has no error argument and is always recorded, unless a subclass overrides
        // this.
        context.directCall.setEndedCall(command.endResult, command.endedCall)
    }

    open fun onOfferReceived(context: DirectCallStateManager, command: OfferPushCommand) {
        Logger.verbose("[$stateName] onOfferReceived(callId: ${context.directCall.callId})")
    }

    open fun accept(context: DirectCallStateManager) {
        Logger.verbose("[$stateName] accept(callId: ${context.directCall.callId})")
    }

    open fun end(context: DirectCallStateManager) {
        Logger.verbose("[$stateName] end(callId: ${context.directCall.callId})")
    }

    open fun onAnswerReceived(context: DirectCallStateManager, command: AnswerPushCommand) {
        Logger.verbose("[$stateName] onAnswerReceived(callId: ${context.directCall.callId})")
    }

    open fun onUnknownEnd(context: DirectCallStateManager) {
        Logger.verbose("[$stateName] unknownEnd(callId: ${context.directCall.callId})")
    }

    open fun onStateTimeout(context: DirectCallStateManager) {
        Logger.verbose("[$stateName] onStateTimeout(callId: ${context.directCall.callId})")
    }

    open fun onConnectionTimeout(context: DirectCallStateManager) {
        Logger.verbose("[$stateName] onConnectionTimeout(callId: ${context.directCall.callId})")
    }

    /**
     * The three peer-connection handlers log at debug level rather than verbose.
     */
    open fun onPeerConnectionConnected(context: DirectCallStateManager) {
        Logger.debug("[$stateName] onPeerConnectionConnected(callId: ${context.directCall.callId})")
    }

    open fun onPeerConnectionReconnecting(context: DirectCallStateManager) {
        Logger.debug("[$stateName] onPeerConnectionReconnecting(callId: ${context.directCall.callId})")
    }

    open fun onPeerConnectionClosed(context: DirectCallStateManager) {
        Logger.debug("[$stateName] onPeerConnectionClosed(callId: ${context.directCall.callId})")
    }
}
