package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

/**
 * Ends the call with unknownEndCommand. The matching reply uses unknownEndAckCommand.
 */
internal class UnknownEndRequest(callId: String) :
    BaseEndRequest(Constants.callPrefix, Constants.unknownEndCommand, callId) {

    /**
     * This method always return DirectCallEndResult.UNKNOWN
     * [BaseEndRequest.getEndResult] Method overriding
     * @see BaseEndRequest
     */
    override val endResult: DirectCallEndResult get() {
        return DirectCallEndResult.UNKNOWN
    }

}
