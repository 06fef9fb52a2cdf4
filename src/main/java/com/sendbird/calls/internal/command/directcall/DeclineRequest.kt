/*
 * Request to decline a call, given its id, sent under the call prefix with the decline command
 * type and DECLINED as its end result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class DeclineRequest(
    callId: String
) : BaseEndRequest(
    cmd = Constants.callPrefix,
    type = Constants.declineCommand,
    callId = callId
) {
    override val endResult: DirectCallEndResult = DirectCallEndResult.DECLINED
}
