/*
 * Builds the end request for a call that got no answer, passing the call id and no-answer command
 * to the base, with the end result fixed at NO_ANSWER.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class NoAnswerRequest(callId: String) :
    BaseEndRequest(Constants.callPrefix, Constants.noAnswerCommand, callId) {

    override val endResult: DirectCallEndResult get() {
        return DirectCallEndResult.NO_ANSWER
    }

}
