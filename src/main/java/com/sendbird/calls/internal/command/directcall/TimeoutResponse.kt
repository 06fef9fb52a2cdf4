package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

/**
 * Ack for a timeout end, sent as timeoutAckCommand.
 */
internal class TimeoutResponse : BaseEndResponse(Constants.callPrefix, Constants.timeoutAckCommand) {

    /**
     * This method always return DirectCallEndResult.TIMED_OUT
     * [BaseEndResponse.getEndResult] Method overriding
     * @see BaseEndResponse
     */
    override val endResult: DirectCallEndResult get() {
        return DirectCallEndResult.TIMED_OUT
    }

}
