/*
 * Marks the call's end time, dispatches ENDED and sends the call summary, then at once moves on to
 * the ended state, so this state does no waiting of its own.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallImpl

internal class DirectCallEndingState : DirectCallState() {
    override val stateName: String
        get() = DirectCallEndingState::class.java.simpleName

    override fun enter(context: DirectCallStateManager) {
        with(context.directCall) {
            updateEndedAt()
            dispatchEventType(DirectCallImpl.DirectCallEventType.ENDED)
            // The summary is sent without a report only when the end result is
            // OTHER_DEVICE_ACCEPTED.
            val needReport = endResult != DirectCallEndResult.OTHER_DEVICE_ACCEPTED
            getStatsManager().sendCallSummary(needReport)
        }
        context.changeState(DirectCallEndedState())
    }

    override fun exit(context: DirectCallStateManager) {
    }
}
