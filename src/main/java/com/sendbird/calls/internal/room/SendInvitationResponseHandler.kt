/*
 * Completes an invitation send. A matching response refreshes room and reports the resulting
 * invitation; otherwise the received error, or error code 1800208, is reported. Exactly one task
 * is dispatched per call.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomSentInvitationResponse

internal class SendInvitationResponseHandler : (Command?, SendBirdException?) -> Unit {
    lateinit var room: RoomImpl

    var handler: RoomInvitationHandler? = null

    private fun handleSendInvitationResponse(command: Command?, error: SendBirdException?) {
        if (command is RoomSentInvitationResponse) {
            // The room is refreshed first, so the invitation built next refers to a room that
            // already holds the server's current state.
            room.updateRoomObject(command.room)
            // createRoomInvitation also records the invitation in the room's invitation map.
            val roomInvitation = room.createRoomInvitation(command.inviter, command.invitee, room)
            SendBirdCall.dispatch(
                SendInvitationSuccessTask(
                    handler = handler,
                    invitation = roomInvitation,
                    error = error
                )
            )
        } else if (error != null) {
            SendBirdCall.dispatch(
                SendInvitationFailedTask(
                    handler = handler,
                    error = error
                )
            )
        } else {
            SendBirdCall.dispatch(
                SendInvitationUnexpectedResponseTask(
                    handler = handler
                )
            )
        }
    }

    override fun invoke(command: Command?, error: SendBirdException?) {
        handleSendInvitationResponse(command, error)
    }
}
