/*
 * Push for a call that ended with an unspecified result, built on BaseEndPushCommand with the end
 * result always UNKNOWN.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class UnknownEndPushCommand : BaseEndPushCommand(Constants.callPrefix, Constants.unknownEndCommand) {

    override val endResult: DirectCallEndResult get() {
        return DirectCallEndResult.UNKNOWN
    }

}
