/*
 * Sits between the active states and the ending state. Entering stops the connection timer and
 * closes the recorders. The state then waits for the peer connection to close before moving to
 * DirectCallEndingState.
 */
package com.sendbird.calls.internal.state

/**
 * Direct call is terminating, close recorders
 */
internal class DirectCallClosingState : DirectCallState() {
    override val stateName: String = DirectCallClosingState::class.java.simpleName

    override fun enter(context: DirectCallStateManager) {
        context.stopConnectionTimer()
        context.directCall.closeRecorders()
    }

    override fun exit(context: DirectCallStateManager) {
        // Do nothing
    }

    override fun onPeerConnectionClosed(context: DirectCallStateManager) {
        super.onPeerConnectionClosed(context)
        context.changeState(DirectCallEndingState())
    }
}
