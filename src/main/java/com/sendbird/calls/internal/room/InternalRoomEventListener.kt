package com.sendbird.calls.internal.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.RemoteParticipant

/**
 * Local and remote participants are reported through separate callbacks for joining, leaving and
 * updates.
 */
internal interface InternalRoomEventListener {
    fun onLocalParticipantJoined(participant: LocalParticipant)
    fun onRemoteParticipantJoined(participant: RemoteParticipant)
    fun onRemoteParticipantLeft(participant: RemoteParticipant)
    fun onRemoteParticipantUpdated(participant: RemoteParticipant)
    fun onLocalParticipantUpdated(participant: LocalParticipant)
}
