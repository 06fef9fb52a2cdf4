/*
 * Builds a PUT that updates one endpoint of a participant in a room, sending the given SDP as the
 * only JSON field. The URL is built from the three ids at construction, and the body is rebuilt
 * from sdp on every read.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class UpdateEndpointRequest(
    private val roomId: String,
    private val participantId: String,
    private val endpointId: String,
    private val sdp: String
) : com.sendbird.calls.internal.command.RoomRequest(), com.sendbird.calls.internal.command.Respondable<UpdateEndpointResponse> {
    override val url = "/v1/rooms/${roomId}/participants/${participantId}/endpoints/${endpointId}"
    override val method = com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod.PUT
    override val body: String
        get() {
            val body = JsonObject().apply {
                addProperty("sdp", sdp)
            }
            return com.sendbird.calls.internal.command.CommandFactory.gson.toJson(body)
        }

    private val expectsResponse = true
    override val responseClass: Class<UpdateEndpointResponse>
        get() = UpdateEndpointResponse::class.java
    /**
     * Always true, because it returns the constant expectsResponse.
     */
    override val isFinished: Boolean
        get() = expectsResponse
}
