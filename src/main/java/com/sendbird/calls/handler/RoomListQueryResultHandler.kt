/*
 * A callback for a room query. Its rooms list is non-nullable, so an implementation reporting an
 * exception must still supply a list.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.Room
import com.sendbird.calls.SendBirdException

interface RoomListQueryResultHandler {
  fun onResult(rooms: List<Room>, exception: SendBirdException?)
}
