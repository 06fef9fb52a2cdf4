/*
 * Acknowledgement of a decline request, matched by the decline-ack command type and carrying
 * DECLINED as its end result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class DeclineResponse : BaseEndResponse(
    cmd = Constants.callPrefix,
    type = Constants.declineAckCommand
) {
    override val endResult: DirectCallEndResult = DirectCallEndResult.DECLINED
}
