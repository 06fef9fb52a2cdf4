/*
 * Processes the reply to a hold request. An error-free HoldResponse sets the remote hold flag from
 * isRelayed() and reports an on-hold event with the holders. Whatever error arrived is then always
 * dispatched to the handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.HoldResponse
import com.sendbird.calls.internal.util.addIfNotNull

internal class HoldResponseHandler(
        private val impl: DirectCallImpl,
        private val handler: CompletionHandler?
) : (Command?, SendBirdException?) -> Unit {
    override fun invoke(command: Command?, e: SendBirdException?) {
        if (e == null && command is HoldResponse) {
            impl.isRemoteOnHold = command.isRelayed()
            // Relayed replies take the holders from the call's holdedBy after addIfNotNull with
            // the current user id. Other replies use the response's own list.
            val holdedBy = if (command.isRelayed()) {
                val holdedBySet = impl.holdedBy
                addIfNotNull(holdedBySet, impl.currentUser?.userId)
                holdedBySet
            } else {
                command.holdedBy
            }
            impl.onHoldEvent2(isOnHold = true, fromResponse = true, holdedBy = holdedBy.toSet())
        }
        SendBirdCall.dispatch(HoldResultCallback(handler, e))
    }
}
