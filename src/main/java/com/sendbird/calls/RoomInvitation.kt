/*
 * Holds an invitation's id, inviter, invitee, room and command sender; it exposes no members.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.client.CommandSender

class RoomInvitation internal constructor(
    private val roomInvitationId: String,
    private val inviter: User,
    private val invitee: User,
    private val room: Room,
    private val commandSender: CommandSender
) {
}
