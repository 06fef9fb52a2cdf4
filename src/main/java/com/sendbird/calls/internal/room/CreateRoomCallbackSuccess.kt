/*
 * Delivers a created room to handler with a null error, and does nothing without a handler.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.handler.RoomHandler

internal class CreateRoomCallbackSuccess(
  private val handler: RoomHandler?,
  private val impl: RoomImpl
) : () -> Unit {
  override operator fun invoke() {
    handler?.onResult(impl, null)
  }
}
