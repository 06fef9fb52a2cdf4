package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class RoomDeclinedInvitationRequest: com.sendbird.calls.internal.command.RoomRequest(), com.sendbird.calls.internal.command.Respondable<RoomDeclinedInvitationResponse> {
    override lateinit var url: String
    override lateinit var method: com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod
    /**
     * The JSON is rebuilt on every read, so it uses the current inviterId. Reading it before
     * inviterId is set throws UninitializedPropertyAccessException.
     */
    override val body: String
        get() {
            val body = JsonObject().apply {
                // The action sent is always "decline".
                addProperty("action", com.sendbird.calls.internal.command.room.RoomInvitationAction.DECLINE.action)
                addProperty("inviter_id", inviterId)
            }
            return com.sendbird.calls.internal.command.CommandFactory.gson.toJson(body)
        }

    private var expectsResponse = false
    override val responseClass: Class<RoomDeclinedInvitationResponse>
        get() = RoomDeclinedInvitationResponse::class.java
    override val isFinished: Boolean
        get() = expectsResponse
    private lateinit var inviterId: String
}
