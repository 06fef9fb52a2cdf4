/*
 * Builds a PUT to the room's invitation path reporting that an invitation was received, with a
 * JSON body holding the receive action and the inviter's id. The URL is fixed from roomId at
 * construction, while the body is rebuilt from inviterId on every read.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class RoomReceivedInvitationRequest(roomId: String, private val inviterId: String): com.sendbird.calls.internal.command.RoomRequest(), com.sendbird.calls.internal.command.Respondable<RoomReceivedInvitationResponse> {
    override val url = "/v1/rooms/${roomId}/invitation"
    override val method = com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod.PUT
    override val body: String
        get() {
            val body = JsonObject().apply {
                addProperty("action", com.sendbird.calls.internal.command.room.RoomInvitationAction.RECEIVE.action)
                addProperty("inviter_id", inviterId)
            }
            return com.sendbird.calls.internal.command.CommandFactory.gson.toJson(body)
        }

    private val expectsResponse = true
    override val responseClass: Class<RoomReceivedInvitationResponse>
        get() = RoomReceivedInvitationResponse::class.java
    /**
     * Always true, because it returns the constant expectsResponse.
     */
    override val isFinished: Boolean
        get() = expectsResponse
}
