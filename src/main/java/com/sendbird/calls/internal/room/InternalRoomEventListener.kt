/*
 * Declares the room callbacks for the local participant entering or exiting, and for remote
 * participants entering, exiting or connecting.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.RemoteParticipant

internal interface InternalRoomEventListener {
    fun onLocalParticipantEntered(participant: LocalParticipant)
    fun onRemoteParticipantEntered(participant: RemoteParticipant)
    fun onRemoteParticipantExited(participant: RemoteParticipant)
    fun onRemoteParticipantConnected(participant: RemoteParticipant)
    fun onLocalParticipantExited(participant: LocalParticipant)
}
