/*
 * Describes a report of whether video is on, answered by ParticipantVideoChangedResponse.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

/**
 * url and method are lateinit and must be set before they are read. isFinished starts false.
 */
internal class ParticipantVideoChangedRequest(private val on: Boolean) : RoomRequest(), Respondable<ParticipantVideoChangedResponse> {
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    override val responseClass: Class<ParticipantVideoChangedResponse> = ParticipantVideoChangedResponse::class.java
    /**
     * Has the same shape as the audio request: a single "on" boolean, given when the request is
     * made.
     */
    override val body: String
        get() = JsonObject().apply {
            // The body is rebuilt on each read, e.g. {"on":false}.
            addProperty("on", on)
        }.let { CommandFactory.gson.toJson(it) }
}
