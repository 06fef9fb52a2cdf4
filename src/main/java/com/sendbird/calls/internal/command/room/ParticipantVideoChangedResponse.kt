/*
 * Holds the participant returned after a video change, read by Gson from me. Reading it while it
 * is unset throws.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomResponse
import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class ParticipantVideoChangedResponse : RoomResponse() {
    @SerializedName("me")
    lateinit var me: ParticipantObject
        private set
}
