/*
 * Builds the body sent when inviting a user to a room, serialized by the shared CommandFactory
 * gson. url and method are lateinit, so they must be assigned before the request is used, and
 * isFinished returns expectsResponse, which starts false.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class RoomSentInvitationRequest(private val inviteeId: String): com.sendbird.calls.internal.command.RoomRequest(), com.sendbird.calls.internal.command.Respondable<RoomSentInvitationResponse> {
    override lateinit var url: String
    override lateinit var method: com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod
    /**
     * Only invitee_id is sent, with no action field.
     */
    override val body: String
        get() {
            val body = JsonObject().apply {
                addProperty("invitee_id", inviteeId)
            }
            return com.sendbird.calls.internal.command.CommandFactory.gson.toJson(body)
        }

    private var expectsResponse = false
    override val responseClass: Class<RoomSentInvitationResponse>
        get() = RoomSentInvitationResponse::class.java
    override val isFinished: Boolean
        get() = expectsResponse
}
