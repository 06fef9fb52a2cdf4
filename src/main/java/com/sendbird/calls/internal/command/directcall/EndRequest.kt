/*
 * Request to end a call normally, given its id, sent with the end command type and COMPLETED as
 * its end result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class EndRequest(
    callId: String
) : BaseEndRequest(
    cmd = Constants.callPrefix,
    type = Constants.endCommand,
    callId = callId
) {
    override val endResult: DirectCallEndResult = DirectCallEndResult.COMPLETED
}
