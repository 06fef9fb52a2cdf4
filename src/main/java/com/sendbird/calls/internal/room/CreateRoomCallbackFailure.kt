/*
 * Delivers a room-creation failure to handler as a null room plus the error, and is skipped when
 * no handler is set.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomHandler

internal class CreateRoomCallbackFailure(
  private val handler: RoomHandler?,
  private val e: SendBirdException?
) : () -> Unit {
  override operator fun invoke() {
    handler?.onResult(null, e)
  }
}
