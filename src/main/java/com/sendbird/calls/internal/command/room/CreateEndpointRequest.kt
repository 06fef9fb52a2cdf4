/*
 * Builds a POST that creates an endpoint for one participant in a room. It sends an SDP and the
 * audio and video directions, and the reply is parsed into CreateEndpointResponse. The url, method
 * and finished flag are fixed when the object is built, while the body is rebuilt as JSON each
 * time it is read.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.internal.pc.Direction
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class CreateEndpointRequest(
    private val roomId: String,
    private val participantId: String,
    private val sdp: String,
    private val audioDirection: Direction,
    private val videoDirection: Direction
) : RoomRequest(), Respondable<CreateEndpointResponse> {
    /**
     * Both ids are put into the path as given, with no escaping, e.g.
     * /v1/rooms/r1/participants/p1/endpoints.
     */
    override val url: String = "/v1/rooms/$roomId/participants/$participantId/endpoints"
    override val method: ApiRequest.HttpRequestMethod = ApiRequest.HttpRequestMethod.POST
    override val isFinished: Boolean = true
    override val responseClass: Class<CreateEndpointResponse> = CreateEndpointResponse::class.java
    /**
     * Each read builds a new JsonObject and writes both directions in their asString form, e.g.
     * {"sdp":"...","audio_attr":...,"video_attr":...}.
     */
    override val body: String
        get() = JsonObject().apply {
            addProperty("sdp", sdp)
            addProperty("audio_attr", audioDirection.asString)
            addProperty("video_attr", videoDirection.asString)
        }.let { CommandFactory.gson.toJson(it) }
}
