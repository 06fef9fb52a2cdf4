/*
 * Maps a pushed cancel to the CANCELED end result, with all parsing and sequencing coming from the
 * base.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class CancelPushCommand : BaseEndPushCommand(
    Constants.callPrefix, Constants.cancelCommand
) {
    override val endResult = DirectCallEndResult.CANCELED
}
