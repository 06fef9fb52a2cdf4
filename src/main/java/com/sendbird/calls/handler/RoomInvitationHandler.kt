/*
 * A callback that receives a RoomInvitation or an exception, both nullable.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.SendBirdException

interface RoomInvitationHandler {
  fun onResult(invitation: RoomInvitation?, exception: SendBirdException?)
}
