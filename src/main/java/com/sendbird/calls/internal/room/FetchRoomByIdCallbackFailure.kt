/*
 * Delivers a room-fetch failure to handler as a null room plus the error, and is skipped without a
 * handler.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomHandler

internal class FetchRoomByIdCallbackFailure(
  private val handler: RoomHandler?,
  private val e: SendBirdException?
) : () -> Unit {
  override operator fun invoke() {
    handler?.onResult(null, e)
  }
}
