/*
 * Applies a successful room-delete response to room and then reports the outcome to handler. The
 * result task is dispatched on every path, carrying the received error or null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.DeleteRoomResponse

internal class DeleteRoomResponseHandler : (Command?, SendBirdException?) -> Unit {
    lateinit var room: RoomImpl

    var handler: CompletionHandler? = null

    fun handleDeleteResponse(command: Command?, error: SendBirdException?) {
        if (error == null) {
            // Missing response fields fall back to the same values as onRoomDeleted's defaults,
            // and a deletedAt of 0 leaves the room's current updatedAt in place.
            val deletedBy = (command as? DeleteRoomResponse)?.room?.deletedBy ?: ""
            val deletedAt = (command as? DeleteRoomResponse)?.room?.updatedAt ?: 0L
            // onRoomDeleted returns early if the room is already DELETED, so it does nothing when
            // a delete push was handled first.
            room.onRoomDeleted(
                deletedBy = deletedBy,
                deletedAt = deletedAt
            )
        }
        SendBirdCall.dispatch(
            DeleteRoomResultTask(
                handler = handler,
                error = error
            )
        )
    }

    override fun invoke(command: Command?, error: SendBirdException?) {
        handleDeleteResponse(command, error)
    }
}
