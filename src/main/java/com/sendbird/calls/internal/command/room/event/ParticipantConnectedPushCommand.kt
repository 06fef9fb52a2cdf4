/*
 * Room push command carrying the participant reported as connected, read from the JSON
 * "participant" object.
 */
package com.sendbird.calls.internal.command.room.event

import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class ParticipantConnectedPushCommand(): RoomPushCommand() {

    /**
     * If the payload lacks this key the field stays uninitialized and any read throws.
     */
    @SerializedName("participant")
    lateinit var participant: ParticipantObject

}
