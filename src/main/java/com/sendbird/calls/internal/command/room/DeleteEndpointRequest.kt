/*
 * Builds a DELETE of one endpoint that belongs to a participant in a room. The url, method,
 * finished flag and body are all fixed when the object is built.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.internal.util.emptyBody

internal class DeleteEndpointRequest(
    roomId: String,
    participantId: String,
    private val endpointId: String
) : RoomRequest(), Respondable<DeleteEndpointResponse> {
    /**
     * The three ids are joined into the path as given. roomId and participantId are used only
     * here, so they are not kept as fields.
     */
    override val url: String = "/v1/rooms/$roomId/participants/$participantId/endpoints/$endpointId"
    override val method: ApiRequest.HttpRequestMethod = ApiRequest.HttpRequestMethod.DELETE
    override val isFinished: Boolean = true
    override val responseClass: Class<DeleteEndpointResponse> = DeleteEndpointResponse::class.java
    /**
     * emptyBody() is called once, when the object is built, not on each read.
     */
    override val body: String = emptyBody()
}
