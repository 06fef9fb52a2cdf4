/*
 * Describes a POST that marks one endpoint of a participant in a room as connected. The URL is
 * fixed from the three constructor ids, and the reply is parsed as RoomConnectedResponse.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.util.defaultRequestBody

internal class RoomConnectedRequest(
    roomId: String,
    participantId: String,
    endpointId: String,
) : com.sendbird.calls.internal.command.RoomRequest(), com.sendbird.calls.internal.command.Respondable<RoomConnectedResponse> {
    private val expectsResponse = true

    override val url = "/v1/rooms/${roomId}/participants/${participantId}/endpoints/$endpointId/connected"
    override val method = com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod.POST
    // Built once when the request is created.
    override val body: String = defaultRequestBody()
    override val responseClass: Class<RoomConnectedResponse>
        get() = RoomConnectedResponse::class.java
    /**
     * Always true, because it returns the constant expectsResponse.
     */
    override val isFinished: Boolean
        get() = expectsResponse
}
