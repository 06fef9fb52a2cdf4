/*
 * Carries the room object returned when a room is fetched, read by Gson from room. Reading it
 * while it is unset throws.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomResponse
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class GetRoomResponse : RoomResponse() {
    @SerializedName("room")
    lateinit var room: RoomObject
        private set
}
