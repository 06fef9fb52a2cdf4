/*
 * Registers itself as the action of each participant that enters or connects, clears it on exit,
 * and manages one Endpoint for the local participant. Local entry builds and connects the
 * endpoint; local exit disconnects it and sets it to null, so it exists only between those two
 * callbacks. Remote participants get no media setup here.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.internal.pc.Direction
import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.util.Logger

internal class AudioMcuParticipantManager(roomContext: RoomContext, listener: ParticipantManagerListener?) :
    ParticipantManager(roomContext, listener), ParticipantAction {
    private companion object {
        private val tag = AudioMcuParticipantManager::class.simpleName
    }

    /**
     * SelectAudioDeviceTask reads this to reach the peer connection client; only the local enter
     * and exit callbacks write it.
     */
    var endpoint: Endpoint? = null
        private set

    override fun onLocalParticipantEntered(participant: LocalParticipant) {
        Logger.v("[$tag] onLocalParticipantEntered(participantId: ${participant.participantId})")

        participant.setAction(this)
        // The fifth argument is the inverse of the mute state, so a participant who enters muted
        // passes false.
        this.endpoint =
            Endpoint(roomContext, Direction.SEND_RECV, Direction.NONE, false, !participant.isAudioMuted, false)

        endpoint?.connect()
    }

    override fun onLocalParticipantExited(participant: LocalParticipant) {
        Logger.v("[$tag] onLocalParticipantExited(participantId: ${participant.participantId})")

        participant.setAction(null)

        endpoint?.disconnect(true)
        // With the reference dropped, a later device selection fails instead of reaching a
        // disconnected endpoint.
        endpoint = null
    }

    override fun onRemoteParticipantExited(participant: RemoteParticipant) {
        Logger.v("[$tag] onRemoteParticipantExited(participantId: ${participant.participantId})")

        participant.setAction(null)
    }

    override fun onRemoteParticipantEntered(participant: RemoteParticipant) {
        Logger.v("[$tag] onRemoteParticipantEntered(participantId: ${participant.participantId})")

        participant.setAction(this)
    }

    override fun onRemoteParticipantConnected(participant: RemoteParticipant) {
        Logger.v("[$tag] onRemoteParticipantConnected(participantId: ${participant.participantId})")

        participant.setAction(this)
    }

    /**
     * Only logs; no view is bound.
     */
    override fun updateVideoView(participantId: String?, mirror: Boolean, view: SendBirdVideoView?) {
        Logger.i("[$tag] setVideoView(participantId: $participantId)")
    }
}
