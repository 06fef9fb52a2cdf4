/*
 * Push command marking that another device accepted the call. The no-arg constructor leaves callId
 * to be filled in later, and the second sets it directly.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand

internal class OtherDeviceAcceptedPushCommand : DirectCallPushCommand {

    constructor() : super(Constants.callPrefix, Constants.otherDeviceAcceptedCommand)
    constructor(callId: String) : super(Constants.callPrefix, Constants.otherDeviceAcceptedCommand) {
        this.callId = callId
    }

}
