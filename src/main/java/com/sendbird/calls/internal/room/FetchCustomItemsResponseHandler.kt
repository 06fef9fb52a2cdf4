/*
 * Receives the answer to a custom-items fetch, stores the returned items in room when they are not
 * older, and reports the outcome to handler through tasks given to SendBirdCall.dispatch. Each
 * call dispatches exactly one task. room must be set before a matching response with items is
 * handled.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomFetchCustomItemsResponse

internal class FetchCustomItemsResponseHandler : (Command?, SendBirdException?) -> Unit {
    lateinit var room: RoomImpl

    var handler: CustomItemsHandler? = null

    private fun handleFetchCustomItemsResponse(command: Command?, error: SendBirdException?) {
        if (command is RoomFetchCustomItemsResponse) {
            val customItems = command.customItems
            val affectedAt = command.affectedAt
            // Only an error-free response with items updates the room, and a stored version above
            // affectedAt still wins.
            if (error == null && customItems != null) {
                room.updateCustomItemsIfNewer(customItems = customItems, version = affectedAt)
            }

            // A matching response is reported as success with the items from the response. The
            // handler receives them even when the room kept a newer copy.
            SendBirdCall.dispatch(
                FetchCustomItemsSuccessTask(
                    handler = handler,
                    customItems = customItems
                )
            )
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
            // Neither a matching response nor an error arrived, so the handler gets error code
            // 1800208.
            SendBirdCall.dispatch(
                FetchCustomItemsFailureTask(handler = handler)
            )
        }
    }

    override fun invoke(command: Command?, error: SendBirdException?) {
        handleFetchCustomItemsResponse(command, error)
    }
}
