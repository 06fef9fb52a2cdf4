package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomDeclinedInvitationResponse

internal class RoomInvitationDeclineResult(
    private val handler: CompletionHandler?
) : (Command?, SendBirdException?) -> Unit {
    override fun invoke(command: Command?, e: SendBirdException?) {
        // A RoomDeclinedInvitationResponse or a passed error forwards that error, possibly null; anything
        // else, null included, reports 1800208.
        if (command is RoomDeclinedInvitationResponse || e != null) {
            SendBirdCall.dispatch(RoomInvitationDeclineError(handler, e))
        } else {
            SendBirdCall.dispatch(RoomInvitationDeclineUnknown(handler))
        }
    }
}
