/*
 * Describes accepting a room invitation from a given inviter, answered by
 * RoomAcceptedInvitationResponse.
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
internal class RoomAcceptedInvitationRequest(private val inviterId: String) : RoomRequest(), Respondable<RoomAcceptedInvitationResponse> {
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    override val responseClass: Class<RoomAcceptedInvitationResponse> =
        RoomAcceptedInvitationResponse::class.java
    /**
     * The action is fixed to RoomInvitationAction.ACCEPT, so only inviter_id varies.
     */
    override val body: String
        get() = JsonObject().apply {
            addProperty("action", RoomInvitationAction.ACCEPT.action)
            // The body is rebuilt on each read, e.g. {"action":<ACCEPT's
            // action>,"inviter_id":"u1"}.
            addProperty("inviter_id", inviterId)
        }.let { CommandFactory.gson.toJson(it) }
}
