/*
 * Holds the reply to entering a room: the room and the participant sent under me. Gson fills both
 * fields, and reading either while it is unset throws.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomResponse
import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class EnterRoomResponse : RoomResponse() {
    @SerializedName("room")
    lateinit var room: RoomObject
        private set

    @SerializedName("me")
    lateinit var me: ParticipantObject
        private set
}
