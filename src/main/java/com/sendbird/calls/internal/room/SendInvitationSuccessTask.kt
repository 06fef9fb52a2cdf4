/*
 * Delivers the invitation built from a matching response to the optional handler, along with the
 * error that came with that response, which may be null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler

internal class SendInvitationSuccessTask(
    private val handler: RoomInvitationHandler?,
    private val invitation: RoomInvitation,
    private val error: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(invitation, error)
    }
}
