package com.sendbird.calls.internal.state

/**
 * Direct call is terminated
 */
internal class DirectCallEndedState : DirectCallState() {
    override val stateName: String = DirectCallEndedState::class.java.simpleName

    /**
     * Final state: the alive timer and any sound are stopped, and no event here leads to another
     * state.
     */
    override fun enter(context: DirectCallStateManager) {
        context.directCall.stopAliveTimer()
        context.directCall.stopSound()
    }

    override fun exit(context: DirectCallStateManager) {
        // Do nothing
    }
}
