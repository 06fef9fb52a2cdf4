/*
 * Receives the server's answer to a custom-items delete, stores any returned items in room, and
 * reports the outcome to handler through tasks passed to SendBirdCall.dispatch. Every call
 * dispatches exactly one task. room is lateinit and must be set before a matching, error-free
 * response that carries items arrives.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomDeleteCustomItemsResponse

internal class DeleteCustomItemsResponseHandler : (Command?, SendBirdException?) -> Unit {
    lateinit var room: RoomImpl

    var handler: CustomItemsHandler? = null

    private fun handleDeleteCustomItemsResponse(command: Command?, error: SendBirdException?) {
        if (command is RoomDeleteCustomItemsResponse) {
            val customItems = command.customItems
            val deleted = command.deleted
            val affectedAt = command.affectedAt
            // Items are stored only for an error-free response that carries them, and
            // updateCustomItemsIfNewer still drops them if the room already holds a higher
            // version.
            if (error == null && customItems != null) {
                room.updateCustomItemsIfNewer(customItems = customItems, version = affectedAt)
            }

            // A matching response that also carries an error reaches the handler as error code
            // 1800208, not as the received error.
            if (error == null) {
                SendBirdCall.dispatch(
                    DeleteCustomItemsSuccessTask(
                        handler = handler,
                        customItems = customItems,
                        deleted = deleted
                    )
                )
            } else {
                SendBirdCall.dispatch(DeleteCustomItemsFailureTask(handler = handler))
            }
        } else if (error != null) {
            // A failed request reports its own error to the handler.
            SendBirdCall.dispatch(
                UpdateCustomItemsResultTask(
                    handler = handler,
                    customItems = null,
                    updated = null,
                    error = error
                )
            )
        } else {
            // Neither a matching response nor an error arrived, so the handler still gets a
            // failure (error code 1800208).
            SendBirdCall.dispatch(
                DeleteCustomItemsFailureTask(handler = handler)
            )
        }
    }

    override fun invoke(command: Command?, error: SendBirdException?) {
        handleDeleteCustomItemsResponse(command, error)
    }
}
