/*
 * Completes the handler with the stored error as it is; a null handler makes this a no-op.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class RoomInvitationDeclineError(
    private val handler: CompletionHandler?,
    private val error: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(error)
    }
}
