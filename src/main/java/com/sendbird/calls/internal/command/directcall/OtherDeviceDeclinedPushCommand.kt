/*
 * Internal command wrapping a DeclineResponse, with declineMessage copied from its call id at
 * construction.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.InternalCommand

internal class OtherDeviceDeclinedPushCommand(val declineResponse: DeclineResponse) : InternalCommand {

    val declineMessage = declineResponse.callId

}
