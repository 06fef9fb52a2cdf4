/*
 * Reports an invitation response that was neither the expected type nor an error, as error code
 * 1800208 with no invitation.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler

internal class SendInvitationUnexpectedResponseTask(
    private val handler: RoomInvitationHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, SendBirdException.fromErrorCode(1800208))
    }
}
