/*
 * An abstract listener whose two required callbacks deliver incoming direct calls and room
 * invitations.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.DirectCall
import com.sendbird.calls.RoomInvitation

abstract class SendBirdCallListener {
  abstract fun onDirectCallReceived(call: DirectCall)
  abstract fun onInvitationReceived(invitation: RoomInvitation)
}
