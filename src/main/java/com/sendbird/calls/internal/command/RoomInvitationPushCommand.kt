/*
 * Room push that is also an FCM push; roomId comes from the subclass's room object.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.model.room.RoomObject

internal abstract class RoomInvitationPushCommand : RoomPushCommand(), FcmPushCommand {
    abstract val room: RoomObject

    override val roomId: String
        get() = room.roomId
}
