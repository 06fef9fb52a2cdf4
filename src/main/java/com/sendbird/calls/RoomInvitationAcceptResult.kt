package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomAcceptedInvitationResponse

internal class RoomInvitationAcceptResult(
    private val handler: CompletionHandler?
) : (Command?, SendBirdException?) -> Unit {
    override fun invoke(command: Command?, e: SendBirdException?) {
        // A RoomAcceptedInvitationResponse forwards the passed error, possibly null; any other
        // command, or none, forwards the passed error if present, else reports 1800208.
        if (command is RoomAcceptedInvitationResponse || e != null) {
            SendBirdCall.dispatch(RoomInvitationAcceptError(handler, e))
        } else {
            SendBirdCall.dispatch(RoomInvitationAcceptUnknown(handler))
        }
    }
}
