package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

/**
 * Ack for an unknown end. It has the same result as the request but a different command type.
 */
internal class UnknownEndResponse :
    BaseEndResponse(Constants.callPrefix, Constants.unknownEndAckCommand) {

    /**
     * This method always return DirectCallEndResult.UNKNOWN
     * [BaseEndResponse.getEndResult] Method overriding
     * @see BaseEndResponse
     */
    override val endResult: DirectCallEndResult get() {
        return DirectCallEndResult.UNKNOWN
    }

}
