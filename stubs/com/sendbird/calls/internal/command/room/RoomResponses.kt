// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers in com.sendbird.calls.internal (client, command and directcall packages).
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomResponse

/** Replies to room requests that carry nothing the SDK reads. */
internal class RoomAcceptedInvitationResponse : RoomResponse()
internal class RoomCanceledInvitationResponse : RoomResponse()
internal class RoomDeclinedInvitationResponse : RoomResponse()
internal class RoomReceivedInvitationResponse : RoomResponse()
internal class DeleteEndpointResponse : RoomResponse()
internal class ExitRoomResponse : RoomResponse()
internal class RoomAliveResponse : RoomResponse()
internal class RoomAttachResponse : RoomResponse()
internal class RoomConnectedResponse : RoomResponse()
