/*
 * Keeps a room's roster: an optional local participant and a list of remote participants, seeded
 * from the objects given at construction. Each method after construction is synchronized on the
 * instance and matches remote participants by participantId. Insert skips ids already listed.
 * Update and remove return null when no id matches.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.findFirst

internal class ParticipantCollection(
    participantObjects: List<ParticipantObject>
) {
    /**
     * Starts null, and inside this class only reset assigns it.
     */
    var localParticipant: LocalParticipant? = null
    val remoteParticipants: MutableList<RemoteParticipant> = mutableListOf()

    init {
        for (participantObject in participantObjects) {
            remoteParticipants.add(RemoteParticipant.create(participantObject))
        }
    }

    @Synchronized
    fun reset() {
        localParticipant = null
        remoteParticipants.clear()
    }

    @Synchronized
    fun releaseAll() {
        for (participant in remoteParticipants) {
            participant.clearSessionId()
        }
    }

    @Synchronized
    fun insertRemoteParticipant(participantObject: ParticipantObject): RemoteParticipant? {
        Logger.v("[ParticipantCollection] insertRemoteParticipant(participant: $participantObject)")
        val participantInCollection = remoteParticipants.find {
            it.participantId == participantObject.participantId
        }
        if (participantInCollection != null) {
            return null
        }

        val participantInRoom = participantObject.toRemoteParticipant()
        remoteParticipants.add(participantInRoom)
        return participantInRoom
    }

    @Synchronized
    fun removeRemoteParticipant(participant: RemoteParticipant): RemoteParticipant? {
        Logger.v("[ParticipantCollection] removeRemoteParticipant(participant: $participant)")
        val participantInRoom = remoteParticipants.findFirst {
            it.participantId == participant.participantId
        }
        participantInRoom?.let { remoteParticipants.remove(it) }
        return participantInRoom
    }

    @Synchronized
    fun removeRemoteParticipant(participantObject: ParticipantObject): RemoteParticipant? {
        Logger.v("[ParticipantCollection] removeRemoteParticipant(participant: $participantObject)")
        val participantInRoom = remoteParticipants.findFirst {
            it.participantId == participantObject.participantId
        }
        participantInRoom?.update(participantObject)
        participantInRoom?.let { remoteParticipants.remove(it) }
        return participantInRoom
    }

    @Synchronized
    fun updateRemoteParticipant(participantObject: ParticipantObject): RemoteParticipant? {
        Logger.v("[ParticipantCollection] updateRemoteParticipant(participant: $participantObject)")
        val participantInRoom = remoteParticipants.find { it.participantId == participantObject.participantId }
        participantInRoom?.update(participantObject)
        return participantInRoom
    }
}
