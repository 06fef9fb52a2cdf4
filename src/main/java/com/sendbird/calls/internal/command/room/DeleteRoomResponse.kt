/*
 * Carries the room object returned by a room deletion, read by Gson from the room field. Reading
 * it while it is unset throws.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomResponse
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class DeleteRoomResponse : RoomResponse() {
    @SerializedName("room")
    lateinit var room: RoomObject
        private set
}
