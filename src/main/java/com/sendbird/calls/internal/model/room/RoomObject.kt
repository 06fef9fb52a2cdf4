/*
 * Holds a room's state as the shadowed Gson library decodes it from snake_case JSON keys; the
 * setters are private, so only deserialization fills it. currentParticipants carries nested
 * ParticipantObject entries decoded the same way. customItems stays null when the payload omits
 * it, while reading any lateinit field the payload lacked throws.
 */
package com.sendbird.calls.internal.model.room

import com.sendbird.calls.RoomState
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class RoomObject {
    @SerializedName("room_id")
    lateinit var roomId: String
        private set

    @SerializedName("created_at")
    var createdAt: Long = 0L
        private set

    @SerializedName("updated_at")
    var updatedAt: Long = 0L
        private set

    @SerializedName("created_by")
    lateinit var createdBy: String
        private set

    @SerializedName("deleted_by")
    lateinit var deletedBy: String
        private set

    @SerializedName("state")
    lateinit var state: RoomState
        private set

    @SerializedName("room_type")
    lateinit var roomType: String
        private set

    @SerializedName("current_participants")
    lateinit var currentParticipants: List<ParticipantObject>
        private set

    @SerializedName("custom_items")
    var customItems: Map<String, String>? = null
        private set
}
