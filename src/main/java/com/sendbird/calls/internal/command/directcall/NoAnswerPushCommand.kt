/*
 * Push reporting that a call went unanswered, under the no-answer command type, with NO_ANSWER as
 * its end result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class NoAnswerPushCommand : BaseEndPushCommand(Constants.callPrefix, Constants.noAnswerCommand) {
    override val endResult: DirectCallEndResult = DirectCallEndResult.NO_ANSWER
}
