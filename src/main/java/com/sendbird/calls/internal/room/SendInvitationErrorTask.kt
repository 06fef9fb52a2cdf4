/*
 * Reports an invitation error with no invitation. Both handler and error must be set before the
 * task runs.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler

internal class SendInvitationErrorTask : () -> Unit {
    var handler: RoomInvitationHandler? = null
    var error: SendBirdException? = null

    override fun invoke() {
        handler?.onResult(null, error)
    }
}
