package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class ParticipantAudioChangedRequest : RoomRequest(), Respondable<ParticipantAudioChangedResponse> {
    private var on = false
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    override val responseClass: Class<ParticipantAudioChangedResponse> = ParticipantAudioChangedResponse::class.java
    /**
     * Serialized fresh from the current flag on every read. With the default the body is
     * {"on":false}. Gson writes the flag as a JSON boolean, not a string.
     */
    override val body: String
        get() = JsonObject().apply {
            addProperty("on", on)
        }.let { CommandFactory.gson.toJson(it) }
}
