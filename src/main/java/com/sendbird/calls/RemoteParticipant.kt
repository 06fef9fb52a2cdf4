/*
 * Remote side of a room participant, made only through internal create; its video view is null,
 * and clearSessionId resets the session id to an empty string.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.model.room.ParticipantObject

class RemoteParticipant private constructor(participantObject: ParticipantObject) : Participant(participantObject) {
    override val videoView: SendBirdVideoView? = null
    private var sessionId: String = ""

    fun clearSessionId() {
        this.sessionId = ""
    }

    companion object {
        internal fun create(participantObject: ParticipantObject): RemoteParticipant {
            return RemoteParticipant(participantObject)
        }
    }
}
