/*
 * Holds one page of rooms parsed from the list reply, plus the next token; if the JSON omits them,
 * rooms defaults to empty and next to null.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class RoomListResponse(
    @SerializedName("rooms")
    val roomObjects: List<RoomObject> = emptyList(),
    @SerializedName("next")
    val next: String? = null
) : com.sendbird.calls.internal.command.ApiResponse
