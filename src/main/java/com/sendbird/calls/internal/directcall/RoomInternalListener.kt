/*
 * Declares a single callback for an incoming room invitation.
 */
package com.sendbird.calls.internal.directcall

import com.sendbird.calls.RoomInvitation

internal interface RoomInternalListener {
    fun onInvitationReceived(roomInvitation: RoomInvitation)
}
