/*
 * Room invitation push command reporting a declined invitation, with the room, inviter and invitee
 * mapped by Gson.
 */
package com.sendbird.calls.internal.command.room.event

import com.sendbird.calls.User
import com.sendbird.calls.internal.command.RoomInvitationPushCommand
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class RoomInvitationDeclinedPushCommand() : RoomInvitationPushCommand() {

    /**
     * Overrides the room declared by RoomInvitationPushCommand so Gson fills it from "room".
     */
    @SerializedName("room")
    override lateinit var room: RoomObject

    /**
     * Each lateinit field throws on read if its key was missing.
     */
    @SerializedName("inviter")
    lateinit var inviter: User

    @SerializedName("invitee")
    lateinit var invitee: User

}
