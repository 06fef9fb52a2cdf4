/*
 * Describes cancelling a room invitation sent to a given invitee, answered by
 * RoomCanceledInvitationResponse.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

/**
 * url and method are lateinit, so they must be set before they are read. isFinished starts false.
 */
internal class RoomCanceledInvitationRequest(private val inviteeId: String) : RoomRequest(), Respondable<RoomCanceledInvitationResponse> {
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    override val responseClass: Class<RoomCanceledInvitationResponse> =
        RoomCanceledInvitationResponse::class.java
    /**
     * Unlike the accept request, no action field is sent, and the body holds only invitee_id.
     */
    override val body: String
        get() = JsonObject().apply {
            // The body is rebuilt on each read, e.g. {"invitee_id":"u2"}.
            addProperty("invitee_id", inviteeId)
        }.let { CommandFactory.gson.toJson(it) }
}
