/*
 * Builds the request that enters a room with starting audio and video states, answered by
 * EnterRoomResponse. Its url and method are lateinit and must be assigned before the request is
 * read. isFinished starts false and can be changed.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

/**
 * Both flags are fixed at construction, so a different state needs a new request.
 */
internal class EnterRoomRequest(
    private val audioOn: Boolean,
    private val videoOn: Boolean
) : RoomRequest(), Respondable<EnterRoomResponse> {
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    override val responseClass: Class<EnterRoomResponse> = EnterRoomResponse::class.java
    /**
     * Both flags are always sent, as given when the request is made, e.g.
     * {"is_audio_on":true,"is_video_on":false}.
     */
    override val body: String
        get() = JsonObject().apply {
            addProperty("is_audio_on", audioOn)
            addProperty("is_video_on", videoOn)
        }.let { CommandFactory.gson.toJson(it) }
}
