package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

/**
 * The pushed form of a timeout uses timeoutCommand, the same type as TimeoutRequest, not the ack
 * type used by TimeoutResponse.
 */
internal class TimeoutPushCommand : BaseEndPushCommand(Constants.callPrefix, Constants.timeoutCommand) {

    /**
     * This method always return DirectCallEndResult.TIMED_OUT
     * [BaseEndPushCommand.getEndResult] Method overriding
     * @see BaseEndPushCommand
     */
    override val endResult: DirectCallEndResult get() {
        return DirectCallEndResult.TIMED_OUT
    }
}
