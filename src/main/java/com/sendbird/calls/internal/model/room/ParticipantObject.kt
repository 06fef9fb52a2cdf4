/*
 * Holds one room participant as decoded from a JSON payload by the shadowed Gson library, which
 * fills each field by its serialized key while outside code can only read them because every
 * setter is private. Value equality and hashing cover all ten fields, so two objects match only
 * when every timestamp, flag, state and user agree. The object is the raw input that
 * toLocalParticipant and toRemoteParticipant pass to the create factories of the participant
 * types. The four lateinit fields must be present in the payload, since equals, hashCode and
 * toString read them and Kotlin throws on an unset lateinit.
 */
package com.sendbird.calls.internal.model.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.ParticipantState
import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.User
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class ParticipantObject {
    @SerializedName("participant_id")
    lateinit var participantId: String
        private set

    @SerializedName("entered_at")
    var enteredAt: Long = 0L
        private set

    @SerializedName("updated_at")
    var updatedAt: Long = 0L
        private set

    /**
     * exit_at and duration are nullable and stay null when the payload omits them, unlike the
     * entered and updated timestamps, which default to zero.
     */
    @SerializedName("exit_at")
    var exitedAt: Long? = null
        private set

    @SerializedName("duration")
    var duration: Long? = null
        private set

    @SerializedName("client_id")
    lateinit var clientId: String
        private set

    @SerializedName("state")
    lateinit var state: ParticipantState
        private set

    @SerializedName("user")
    lateinit var user: User
        private set

    @SerializedName("is_audio_on")
    var isAudioOn: Boolean = false
        private set

    @SerializedName("is_video_on")
    var isVideoOn: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantObject) return false

        if (participantId != other.participantId) return false
        if (enteredAt != other.enteredAt) return false
        if (updatedAt != other.updatedAt) return false
        if (exitedAt != other.exitedAt) return false
        if (duration != other.duration) return false
        if (clientId != other.clientId) return false
        if (state != other.state) return false
        if (user != other.user) return false
        if (isAudioOn != other.isAudioOn) return false
        if (isVideoOn != other.isVideoOn) return false

        return true
    }

    /**
     * Folds the fields with a multiplier of 31 in the same order as equals, so equal objects
     * always hash equal. A null Long adds 0, and each boolean adds 1 or 0 before the next
     * multiply.
     */
    override fun hashCode(): Int {
        var result = participantId.hashCode()
        result = 31 * result + enteredAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (exitedAt?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + clientId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + (if (isAudioOn) 1 else 0)
        result = 31 * result + (if (isVideoOn) 1 else 0)
        return result
    }

    fun toLocalParticipant(): LocalParticipant {
        return LocalParticipant.create(this)
    }

    fun toRemoteParticipant(): RemoteParticipant {
        return RemoteParticipant.create(this)
    }

    override fun toString(): String {
        return "ParticipantObject(participantId=$participantId, enteredAt=$enteredAt, updatedAt=$updatedAt, exitedAt=$exitedAt, duration=$duration, clientId=$clientId, state=$state, user=$user, isAudioOn=$isAudioOn, isVideoOn=$isVideoOn)"
    }
}
