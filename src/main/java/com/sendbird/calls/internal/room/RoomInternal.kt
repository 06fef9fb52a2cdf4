/*
 * Extends Room with hooks for push commands, liveness checks and room object updates, plus a
 * concurrent invitation map keyed by string.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.Room
import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.model.room.RoomObject

internal interface RoomInternal : Room {
    fun handleRoomPush(command: RoomPushCommand)
    fun isLive(): Boolean
    fun updateRoomObject(roomObject: RoomObject)
    val roomInvitationMap: java.util.concurrent.ConcurrentHashMap<String, com.sendbird.calls.RoomInvitation>
}
