/*
 * A callback that receives a Room or an exception, both nullable.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.Room
import com.sendbird.calls.SendBirdException

interface RoomHandler {
  fun onResult(room: Room?, exception: SendBirdException?)
}
