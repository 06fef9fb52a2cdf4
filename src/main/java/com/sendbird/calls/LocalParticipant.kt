/*
 * Local side of a room participant, built only through the internal create factory because the
 * constructor is private; its video view stays null.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.model.room.ParticipantObject

class LocalParticipant private constructor(participantObject: ParticipantObject) : Participant(participantObject) {
    override val videoView: SendBirdVideoView? = null

    companion object {
        internal fun create(participantObject: ParticipantObject): LocalParticipant {
            return LocalParticipant(participantObject)
        }
    }
}
