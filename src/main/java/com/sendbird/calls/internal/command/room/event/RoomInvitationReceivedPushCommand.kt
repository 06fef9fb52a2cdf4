/*
 * Room invitation push command reporting a received invitation, carrying only the room.
 */
package com.sendbird.calls.internal.command.room.event

import com.sendbird.calls.internal.command.RoomInvitationPushCommand
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class RoomInvitationReceivedPushCommand() : RoomInvitationPushCommand() {

    /**
     * Overrides the base class's room; Gson fills it from "room", and a missing key makes reads
     * throw.
     */
    @SerializedName("room")
    override lateinit var room: RoomObject

}
