/*
 * Handles the server reply to a custom item delete. A DeleteCustomItemsResponse with no error and
 * non-null items updates the call's local items with the reply's timestamp. Then either a success
 * or a failure callback goes to SendBirdCall.dispatch.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsResponse

internal class DeleteCustomItemsResponseHandler : (Command?, SendBirdException?) -> Unit {
    /**
     * Must be assigned before a reply without error and with items arrives, since only that path
     * reads it.
     */
    lateinit var impl: DirectCallImpl
    var handler: CustomItemsHandler? = null

    override fun invoke(command: Command?, e: SendBirdException?) {
        if (command is DeleteCustomItemsResponse) {
            val customItems = command.getCustomItems()
            val deleted = command.getDeleted()
            val timestamp = command.getAffectedAt()
            // Local items change only without an error; an error is reported as failure.
            if (e == null && customItems != null) {
                impl.updateCustomItems(customItems, timestamp)
            }
            if (e == null) {
                SendBirdCall.dispatch(DeleteCustomItemsSuccess(handler, customItems, deleted))
            } else {
                SendBirdCall.dispatch(DeleteCustomItemsFailure(handler))
            }
        } else {
            // Any other command type, including null, counts as failure even when e is null.
            SendBirdCall.dispatch(DeleteCustomItemsFailure(handler))
        }
    }
}
