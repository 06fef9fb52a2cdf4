/*
 * Converts the reply to a room-creation command into a RoomHandler result: a CreateRoomResponse
 * yields a new RoomImpl, and any other reply reports the error. manager is lateinit and must be
 * set before invocation.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.CreateRoomResponse

internal class CreateRoomCallback: (Command?, SendBirdException?) -> Unit {
  lateinit var manager: RoomManager
  var handler: RoomHandler? = null

  override operator fun invoke(command: Command?, e: SendBirdException?) {
    onCreateRoomResponse(command, e)
  }

  private fun onCreateRoomResponse(command: Command?, e: SendBirdException?) {
    if (command is CreateRoomResponse) {
      val room = RoomImpl(manager.context, manager.commandSender, command.room).also {
        it.internalListener = manager.roomInternalListener
        // Storing the room in manager.rooms lets later room push events and isAlive find it.
        manager.rooms[it.roomId] = it
      }
      SendBirdCall.runOnUiThread(CreateRoomCallbackSuccess(handler, room))
    } else {
      SendBirdCall.runOnUiThread(CreateRoomCallbackFailure(handler, e))
    }
  }

}
