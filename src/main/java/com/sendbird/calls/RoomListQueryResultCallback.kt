/*
 * Finishes a room list request by clearing the query's querying flag. It then hands the handler
 * either the error, the sorted rooms or error 1800205 for an unexpected command, always through
 * SendBirdCall.dispatch. query is lateinit and must be set before invocation.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RoomListQueryResultHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomListResponse

internal class RoomListQueryResultCallback : (Command?, SendBirdException?) -> Unit {
    lateinit var query: RoomListQuery
    var handler: RoomListQueryResultHandler? = null

    override fun invoke(command: Command?, exception: SendBirdException?) = handleResult(command, exception)

    private fun handleResult(command: Command?, exception: SendBirdException?) {
        // Read once here, so the posted lambdas use this handler even if the field changes before
        // they run.
        val handler = handler
        query.querying.set(false)

        if (null != exception) {
            SendBirdCall.dispatch { handler?.onResult(emptyList(), exception) }
            return
        }

        when (command) {
            is RoomListResponse -> {
                query.updateToken(command.next)
                // Rooms are put newest first, so createdAt values 100, 300, 200 come out as 300,
                // 200, 100, and the query's fetchListener turns each into a room.
                val rooms = command.rooms.sortedByDescending { it.createdAt }.map {
                    query.fetchListener.toRoom(it)
                }
                SendBirdCall.dispatch { handler?.onResult(rooms, null) }
            }
            else -> {
                SendBirdCall.dispatch { handler?.onResult(emptyList(), SendBirdException.create(1800205)) }
            }
        }
    }
}
