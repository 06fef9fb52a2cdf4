/*
 * Converts the reply to a fetch-room-by-id command into a RoomHandler result. A GetRoomResponse
 * goes through manager.toRoom, which updates a cached room or creates and caches a new one, and
 * any other reply reports the error. manager must be set before invocation.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.GetRoomResponse

internal class FetchRoomByIdCallback: (Command?, SendBirdException?) -> Unit {
  lateinit var manager: RoomManager
  var handler: RoomHandler? = null

  override operator fun invoke(command: Command?, e: SendBirdException?) {
    onFetchRoomResponse(command, e)
  }

  private fun onFetchRoomResponse(command: Command?, e: SendBirdException?) {
    if (command is GetRoomResponse) {
      val room = manager.toRoom(command.room)
      SendBirdCall.runOnUiThread(FetchRoomByIdCallbackSuccess(handler, room))
    } else {
      SendBirdCall.runOnUiThread(FetchRoomByIdCallbackFailure(handler, e))
    }
  }

}
