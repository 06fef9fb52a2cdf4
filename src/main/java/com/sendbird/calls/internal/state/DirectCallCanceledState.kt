/*
 * Passes straight through this state. Entering dispatches the RINGING event and then immediately
 * changes to closing, so the call never remains here.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl

/**
 * Direct call has been canceled
 */
internal class DirectCallCanceledState : DirectCallState() {
    override val stateName: String = DirectCallCanceledState::class.java.simpleName

    override fun enter(context: DirectCallStateManager) {
        context.directCall.dispatchEventType(DirectCallImpl.DirectCallEventType.RINGING)
        context.changeState(DirectCallClosingState())
    }

    override fun exit(context: DirectCallStateManager) {
        // Do nothing
    }
}
