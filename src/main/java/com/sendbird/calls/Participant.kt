/*
 * Shared state for room participants, filled from a ParticipantObject at construction and
 * refreshed by update. The sealed hierarchy lets setAction tell a local participant from a remote
 * one when it notifies an action. Mute flags are stored as the inverse of the object's on flags.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.room.ParticipantAction
import java.io.Serializable

sealed class Participant(participantObject: ParticipantObject) : Serializable {
    abstract val videoView: SendBirdVideoView?
    val participantId: String
    private val createdAt: Long
    private var startTime: Long
    private var endTime: Long?
    private var updateTime: Long? = null
    var state: ParticipantState
        private set
    private var user: User

    var isAudioMuted: Boolean = false
        private set
    var isVideoMuted: Boolean = false
        private set

    private val sessionKey: String
    private var action: ParticipantAction? = null

    init {
        this.participantId = participantObject.participantId
        this.createdAt = participantObject.enteredAt
        this.startTime = participantObject.updatedAt
        this.endTime = participantObject.exitedAt
        this.updateTime = participantObject.duration
        this.state = participantObject.state
        this.user = participantObject.user
        this.sessionKey = participantObject.clientId
        // Muted is the inverse of on: isAudioOn true gives isAudioMuted false.
        this.isAudioMuted = !participantObject.isAudioOn
        this.isVideoMuted = !participantObject.isVideoOn
    }

    internal fun setAction(action: ParticipantAction?) {
        // The previous action, not the new one, gets updateVideoView, with true when this is a
        // LocalParticipant; on the first call there is no previous action, so nothing is notified.
        this.action?.updateVideoView(participantId, this is LocalParticipant, videoView)
        this.action = action
    }

    /**
     * Refreshes all mutable fields; participantId, createdAt, sessionKey and action keep the
     * values they already hold.
     */
    internal fun update(participantObject: ParticipantObject) {
        this.startTime = participantObject.updatedAt
        this.endTime = participantObject.exitedAt
        this.updateTime = participantObject.duration
        this.state = participantObject.state
        this.user = participantObject.user
        this.isVideoMuted = !participantObject.isVideoOn
        this.isAudioMuted = !participantObject.isAudioOn
    }
}
