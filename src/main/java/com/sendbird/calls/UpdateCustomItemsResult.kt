/*
 * Completes a custom-items update. A response of the expected type has its full item map applied
 * to the call with its affectedAt timestamp, and its results are dispatched to the handler. Any
 * other command leads to a fixed error being dispatched instead.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsResponse

internal class UpdateCustomItemsResult(
    private val call: DirectCallImpl,
    private val handler: CustomItemsHandler?
) : (Command?, SendBirdException?) -> Unit {

    override fun invoke(command: Command?, exception: SendBirdException?) {
        onUpdateCustomItemsResult(command, exception)
    }

    private fun onUpdateCustomItemsResult(command: Command?, exception: SendBirdException?) {
        if (command is UpdateCustomItemsResponse) {
            val customItems = command.customItems
            val updatedItems = command.updatedItems
            val timestamp = command.affectedAt
            // Items are applied only when there is no exception and the map is non-null; the
            // handler is still notified in every case.
            if (exception == null && customItems != null) {
                call.applyCustomItems(customItems, timestamp)
            }
            SendBirdCall.dispatch(UpdateCustomItemsResultNotifier(handler, customItems, updatedItems, exception))
        } else {
            SendBirdCall.dispatch(UpdateCustomItemsErrorNotifier(handler))
        }
    }
}
