package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class EnterRoomRequest : RoomRequest(), Respondable<EnterRoomResponse> {
    private var audioOn = false
    private var videoOn = false
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    override val responseClass: Class<EnterRoomResponse> = EnterRoomResponse::class.java
    /**
     * Both flags are always sent. With the defaults the body is
     * {"is_audio_on":false,"is_video_on":false}. It is rebuilt on every read, so later flag
     * changes show up.
     */
    override val body: String
        get() = JsonObject().apply {
            addProperty("is_audio_on", audioOn)
            addProperty("is_video_on", videoOn)
        }.let { CommandFactory.gson.toJson(it) }
}
