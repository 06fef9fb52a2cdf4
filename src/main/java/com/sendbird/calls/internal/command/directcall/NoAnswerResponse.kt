/*
 * Acknowledgement of a no-answer end, built from callPrefix and the no-answer ack command, whose
 * end result is always NO_ANSWER.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class NoAnswerResponse :
    BaseEndResponse(Constants.callPrefix, Constants.noAnswerAckCommand) {

    override val endResult: DirectCallEndResult get() {
        return DirectCallEndResult.NO_ANSWER
    }

}
