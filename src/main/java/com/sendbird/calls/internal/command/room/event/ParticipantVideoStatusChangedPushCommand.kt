/*
 * Room push command carrying the participant whose video status changed, taken from the JSON
 * "participant" object.
 */
package com.sendbird.calls.internal.command.room.event

import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class ParticipantVideoStatusChangedPushCommand(): RoomPushCommand() {

    /**
     * Gson leaves it unset when the key is absent, and reading it then throws.
     */
    @SerializedName("participant")
    lateinit var participant: ParticipantObject

}
