/*
 * Push reporting that a call ended normally, under the end command type, with COMPLETED as its end
 * result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class EndPushCommand : BaseEndPushCommand(Constants.callPrefix, Constants.endCommand) {
    override val endResult: DirectCallEndResult = DirectCallEndResult.COMPLETED
}
