/*
 * Delivers a fetched room to handler with a null error, and nothing happens when handler is null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.Room
import com.sendbird.calls.handler.RoomHandler

internal class FetchRoomByIdCallbackSuccess(
  private val handler: RoomHandler?,
  private val room: Room
) : () -> Unit {
  override operator fun invoke() {
    handler?.onResult(room, null)
  }
}
