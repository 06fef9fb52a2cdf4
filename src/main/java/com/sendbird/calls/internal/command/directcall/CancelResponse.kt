/*
 * Reads the cancel acknowledgement through the shared end response base and tags it with the
 * CANCELED end result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class CancelResponse : BaseEndResponse(
    Constants.callPrefix, Constants.cancelAckCommand
) {
    override val endResult = DirectCallEndResult.CANCELED
}
