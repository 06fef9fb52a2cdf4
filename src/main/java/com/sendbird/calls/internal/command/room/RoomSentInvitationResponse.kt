/*
 * Parses the invitation reply into the room and both users. Each field is lateinit, so reading one
 * that the JSON left out throws UninitializedPropertyAccessException.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class RoomSentInvitationResponse: com.sendbird.calls.internal.command.RoomResponse() {
    @SerializedName("room")
    lateinit var room: RoomObject
        private set

    @SerializedName("inviter")
    lateinit var inviter: com.sendbird.calls.User
        private set

    @SerializedName("invitee")
    lateinit var invitee: com.sendbird.calls.User
        private set
}
