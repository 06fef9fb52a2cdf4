/*
 * Room push command reporting a room deletion, with its time and deleter.
 */
package com.sendbird.calls.internal.command.room.event

import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing JSON keys leave 0L or the default string.
 */
internal class RoomDeletedPushCommand(
    @SerializedName("deleted_at")
    val deletedAt: Long = 0L,

    @SerializedName("deleted_by")
    val deletedBy: String = "",
): RoomPushCommand()
