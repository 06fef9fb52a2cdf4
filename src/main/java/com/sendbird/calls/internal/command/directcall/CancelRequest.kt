/*
 * Sends a cancel for the given call ID and tags the request with the CANCELED end result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class CancelRequest(callId: String) : BaseEndRequest(Constants.callPrefix, Constants.cancelCommand, callId) {
    override val endResult = DirectCallEndResult.CANCELED
}
