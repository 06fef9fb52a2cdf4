/*
 * Completes an enter request. On a matching response it installs the local participant, refreshes
 * the room, builds its participant manager and starts the alive timer. It then always dispatches
 * the result to handler.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.EnterRoomResponse
import com.sendbird.calls.internal.util.Logger

internal class EnterRoomResponseHandler : (Command?, SendBirdException?) -> Unit {
    lateinit var room: RoomImpl

    var handler: CompletionHandler? = null

    fun handleEnterResponse(command: Command?, error: SendBirdException?) {
        // Cleared before anything else, so every outcome, success or failure, frees the room for
        // another enter.
        room.entering.set(false)
        if (command is EnterRoomResponse) {
            val localParticipant = command.me.toLocalParticipant()

            Logger.verbose("[${room.describeRoom()}] enter() succeeded. localParticipantId: ${localParticipant.participantId}")
            // Set before updateRoomObject, so the snapshot recognises the local participant by id
            // instead of inserting it as a remote one.
            room.participants.localParticipant = localParticipant
            room.updateRoomObject(command.room)
            // The manager is created after the snapshot is applied. While updateRoomObject runs,
            // isLive() can still be false, so no ENTERED events go out for participants already in
            // the room.
            room.participantManager = room.createParticipantManager(
                localParticipant = localParticipant,
                roomType = room.type
            )
            room.participantManager?.onLocalParticipantEntered(localParticipant)
            room.startAliveTimer(room.roomId, localParticipant.participantId)
        }

        // The received error wins if there is one. Otherwise the result is null for an
        // EnterRoomResponse and error code 1800208 for anything else.
        SendBirdCall.dispatch(
            EnterRoomResultTask(
                handler = handler,
                error = error ?: if (command is EnterRoomResponse) null else SendBirdException.fromErrorCode(1800208)
            )
        )
    }

    override fun invoke(command: Command?, error: SendBirdException?) {
        handleEnterResponse(command, error)
    }
}
