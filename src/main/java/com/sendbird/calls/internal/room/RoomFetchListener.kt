/*
 * Declares a single conversion from a fetched room object to a Room.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.Room
import com.sendbird.calls.internal.model.room.RoomObject

internal interface RoomFetchListener {
    fun toRoom(roomObject: RoomObject): Room
}
