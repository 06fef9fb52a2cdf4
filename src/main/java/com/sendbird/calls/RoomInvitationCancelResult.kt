package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomCanceledInvitationResponse

internal class RoomInvitationCancelResult(
    private val handler: CompletionHandler?
) : (Command?, SendBirdException?) -> Unit {
    override fun invoke(command: Command?, e: SendBirdException?) {
        // A RoomCanceledInvitationResponse forwards the passed error, possibly null; anything
        // else, null included, forwards the passed error if present, else reports 1800208.
        if (command is RoomCanceledInvitationResponse || e != null) {
            SendBirdCall.dispatch(RoomInvitationCancelError(handler, e))
        } else {
            SendBirdCall.dispatch(RoomInvitationCancelUnknown(handler))
        }
    }
}
