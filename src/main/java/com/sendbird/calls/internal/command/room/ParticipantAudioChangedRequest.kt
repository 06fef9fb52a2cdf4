package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class ParticipantAudioChangedRequest(private val on: Boolean) : RoomRequest(), Respondable<ParticipantAudioChangedResponse> {
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    override val responseClass: Class<ParticipantAudioChangedResponse> = ParticipantAudioChangedResponse::class.java
    /**
     * Serialized from the flag given when the request is made, e.g. {"on":true}. Gson writes the
     * flag as a JSON boolean, not a string.
     */
    override val body: String
        get() = JsonObject().apply {
            addProperty("on", on)
        }.let { CommandFactory.gson.toJson(it) }
}
