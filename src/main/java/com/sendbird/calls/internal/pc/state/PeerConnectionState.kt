/*
 * Base of the state machine, whose methods take the PeerConnectionClient as context. Each event
 * method here only logs the state name and audioEnabled. A subclass overrides just the events it
 * reacts to and calls super first to keep that log line. Subclasses must supply stateName, enter
 * and exit. close is the one event with a default transition: to closed, in any state that does
 * not override it.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient
import com.sendbird.calls.internal.util.Logger
import org.webrtc.SessionDescription

internal abstract class PeerConnectionState : PeerConnectionStateAction {

    /**
     * Put at the start of every log line, so the log shows which state received the event.
     */
    abstract val stateName: String

    abstract fun enter(context: PeerConnectionClient)

    abstract fun exit(context: PeerConnectionClient)

    open fun createOffer(context: PeerConnectionClient) {
        Logger.log("[$stateName][isInitiator: ${context.audioEnabled}] createOffer()")
    }

    open fun setOffer(context: PeerConnectionClient, sdp: SessionDescription) {
        Logger.log("[$stateName][isInitiator: ${context.audioEnabled}] setOffer()")
    }

    open fun setAnswer(context: PeerConnectionClient, sdp: SessionDescription) {
        Logger.log("[$stateName][isInitiator: ${context.audioEnabled}] setAnswer()")
    }

    open fun onIceConnected(context: PeerConnectionClient) {
        Logger.log("[$stateName][isInitiator: ${context.audioEnabled}] onIceConnected()")
    }

    open fun onIceFailed(context: PeerConnectionClient) {
        Logger.log("[$stateName][isInitiator: ${context.audioEnabled}] onIceFailed()")
    }

    open fun onIceDisconnected(context: PeerConnectionClient) {
        Logger.log("[$stateName][isInitiator: ${context.audioEnabled}] onIceDisconnected()")
    }

    open fun onPeerConnectionClosed(context: PeerConnectionClient) {
        Logger.log("[$stateName][isInitiator: ${context.audioEnabled}] onPeerConnectionClosed()")
    }

    open fun close(context: PeerConnectionClient) {
        Logger.log("[$stateName][isInitiator: ${context.audioEnabled}] close()")
        context.changeState(PeerConnectionClosedState())
    }
}
