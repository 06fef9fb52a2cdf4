package com.sendbird.calls.internal.state

/**
 * Direct call is terminated
 */
internal class DirectCallEndedState : DirectCallState() {
    override val stateName: String = DirectCallEndedState::class.java.simpleName

    /**
     * Final state: the alive timer and any sound are stopped, and no event here leads to another
     * state, so the manager's executor is shut down once the events already posted have run.
     */
    override fun enter(context: DirectCallStateManager) {
        context.directCall.stopAliveTimer()
        context.directCall.stopSound()
        context.shutdownExecutor()
    }

    override fun exit(context: DirectCallStateManager) {
        // Do nothing
    }
}
