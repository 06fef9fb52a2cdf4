/*
 * Holds one direct call's record, with its JSON keys given by the SerializedName annotations, and
 * is Serializable so it can be passed around whole. The caller, callee and ending user are not
 * stored as fields; each is found by searching the participant list.
 */
package com.sendbird.calls

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName
import java.io.Serializable

class DirectCallLog(
    @SerializedName("call_id")
    private val callId: String? = null,

    @SerializedName("started_at")
    private val startedAt: Long = 0L,

    @SerializedName("ended_at")
    private val endedAt: Long = 0L,

    @SerializedName("duration")
    private val duration: Long = 0L,

    @SerializedName("user_role")
    private val userRole: DirectCallUserRole? = null,

    @SerializedName("ended_by")
    private val endedBy: String? = null,

    @SerializedName("participants")
    private val users: List<DirectCallUser> = emptyList(),

    @SerializedName("end_result")
    private val endResult: DirectCallEndResult = DirectCallEndResult.NONE,

    @SerializedName("is_video_call")
    private val isVideoCall: Boolean = false,

    @SerializedName("custom_items")
    private val customItems: Map<String, String>? = null,

    private val isActive: Boolean = true,
) : Serializable {

    /**
     * Returns the first participant whose role is CALLEE, or null when the list is empty or has
     * none.
     */
    fun getCallee(): DirectCallUser? {
        return users.find { participant ->
            participant.role == DirectCallUserRole.CALLEE
        }
    }

    /**
     * Same search as getCallee but for CALLER; if two participants share the role, the earlier one
     * in the list wins.
     */
    fun getCaller(): DirectCallUser? {
        return users.find { participant ->
            participant.role == DirectCallUserRole.CALLER
        }
    }

    /** Returns the duration of this direct call. */
    fun getDuration(): Long = duration

    /**
     * Matches each participant's userId against the ended_by value and returns the first match, or
     * null when no id equals it.
     */
    fun getEndedByUser(): DirectCallUser? {
        return users.find { participant ->
            participant.userId == endedBy
        }
    }

    /** Whether this direct call has video. */
    fun isVideoCall(): Boolean = isVideoCall
}
