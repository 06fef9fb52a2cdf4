package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.ParticipantAudioChangedResponse

/**
 * Subclasses receive room events; the listener is optional and may be null.
 */
internal abstract class ParticipantManager(
    val roomContext: RoomContext,
    val listener: ParticipantManagerListener?
) : InternalRoomEventListener {

    // Applies the audio state from the server's response to the local participant.
    fun muteMicrophone(): (Command?, SendBirdException?) -> Unit = { command, _ ->
        if (command is ParticipantAudioChangedResponse) {
            // A null or different command type leaves the local participant unchanged.
            roomContext.localParticipant.update(command.me)
        }
    }

    // Applies the audio state from the server's response to the local participant.
    fun unmuteMicrophone(): (Command?, SendBirdException?) -> Unit = { command, _ ->
        if (command is ParticipantAudioChangedResponse) {
            roomContext.localParticipant.update(command.me)
        }
    }
}
