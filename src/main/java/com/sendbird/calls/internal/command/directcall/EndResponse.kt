/*
 * Acknowledgement of an end request, matched by the end-ack type and reporting COMPLETED.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class EndResponse : BaseEndResponse(Constants.callPrefix, Constants.endAckCommand) {
    override val endResult: DirectCallEndResult = DirectCallEndResult.COMPLETED
}
