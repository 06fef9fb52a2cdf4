/*
 * Hands a failed invitation request's error to the optional handler, with no invitation. Here the
 * error is never null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler

internal class SendInvitationFailedTask(
    private val handler: RoomInvitationHandler?,
    private val error: SendBirdException
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, error)
    }
}
