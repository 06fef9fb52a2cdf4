/*
 * Builds the body for declining a room invitation: a JSON object with the decline action and the
 * inviter's id, serialized by the shared CommandFactory gson. url and method are lateinit and must
 * be assigned before they are read; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class RoomDeclinedInvitationRequest(private val inviterId: String): com.sendbird.calls.internal.command.RoomRequest(), com.sendbird.calls.internal.command.Respondable<RoomDeclinedInvitationResponse> {
    override lateinit var url: String
    override lateinit var method: com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod
    /**
     * The JSON is rebuilt on every read from the inviterId given when the request is made.
     */
    override val body: String
        get() {
            val body = JsonObject().apply {
                addProperty("action", com.sendbird.calls.internal.command.room.RoomInvitationAction.DECLINE.action)
                addProperty("inviter_id", inviterId)
            }
            return com.sendbird.calls.internal.command.CommandFactory.gson.toJson(body)
        }

    private var expectsResponse = false
    override val responseClass: Class<RoomDeclinedInvitationResponse>
        get() = RoomDeclinedInvitationResponse::class.java
    /**
     * Returns expectsResponse, which starts false, and no code in this class changes it.
     */
    override val isFinished: Boolean
        get() = expectsResponse
}
