package com.sendbird.calls

/**
 * A group call room: its id, state, type and the local participant once entered.
 */
interface Room {
    val roomId: String
    val state: RoomState
    val type: RoomType
    val localParticipant: LocalParticipant?
}
