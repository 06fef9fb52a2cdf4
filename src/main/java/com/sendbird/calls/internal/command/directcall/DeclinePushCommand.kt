/*
 * Push telling the client that a call was declined, sent under the decline type, with DECLINED as
 * its end result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class DeclinePushCommand : BaseEndPushCommand(Constants.callPrefix, Constants.declineCommand) {
    override val endResult: DirectCallEndResult = DirectCallEndResult.DECLINED
}
