/*
 * Completes an unhold request. A successful HoldResponse updates the call's relayed flag and its
 * hold state. In both outcomes the handler is then notified through SendBirdCall.dispatch.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.HoldResponse
import com.sendbird.calls.internal.util.removeIfNotNull

internal class UnholdResult(
    private val call: DirectCallImpl,
    private val handler: CompletionHandler?
) : (Command?, SendBirdException?) -> Unit {

    override fun invoke(command: Command?, exception: SendBirdException?) {
        onHoldResult(command, exception)
    }

    private fun onHoldResult(command: Command?, exception: SendBirdException?) {
        if (exception == null && command is HoldResponse) {
            call.relayed = command.isRelayed()
            // When the response is relayed, the holder list is the call's own list, with the
            // current user's id passed to removeIfNotNull. Otherwise the server's list is used as
            // it is.
            val holdedBy = (if (command.isRelayed()) {
                val holders = call.holdedBy
                holders.removeIfNotNull(call.currentUser?.userId)
                holders
            } else {
                command.holdedBy
            }).toSet()
            call.updateHoldState(true, false, holdedBy)
        }
        SendBirdCall.dispatch(UnholdResultNotifier(handler, exception))
    }
}
