/*
 * Builds a POST that attaches an endpoint of the participant myParticipantId to the target named
 * by attachTo. The reply is parsed into RoomAttachResponse.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class RoomAttachRequest(
    private val roomId: String,
    private val myParticipantId: String,
    private val endpointId: String,
    private val attachTo: String
) : RoomRequest(), Respondable<RoomAttachResponse> {
    /**
     * The path nests the room, participant and endpoint ids, e.g.
     * /v1/rooms/r1/participants/p1/endpoints/e1/attach.
     */
    override val url: String =
        "/v1/rooms/$roomId/participants/$myParticipantId/endpoints/$endpointId/attach"
    override val method: ApiRequest.HttpRequestMethod = ApiRequest.HttpRequestMethod.POST
    override val isFinished: Boolean = true
    override val responseClass: Class<RoomAttachResponse> = RoomAttachResponse::class.java
    override val body: String
        get() = JsonObject().apply {
            // attachTo is sent only in the body, as {"attach_to":...}, and is not part of the
            // path.
            addProperty("attach_to", attachTo)
        }.let { CommandFactory.gson.toJson(it) }
}
