/*
 * Builds the request that creates a room from RoomParams, answered by CreateRoomResponse. Its url
 * and method are lateinit, so they must be assigned before they are read, and isFinished starts
 * false. The body is rebuilt from params each time it is read.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.RoomParams
import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class CreateRoomRequest(private val params: RoomParams) : RoomRequest(), Respondable<CreateRoomResponse> {
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    override val responseClass: Class<CreateRoomResponse> = CreateRoomResponse::class.java
    /**
     * Reads params on every access.
     */
    override val body: String
        get() = JsonObject().apply {
            addProperty("type", params.roomType.asString)
            // When customData is empty, custom_items is left out of the body rather than sent as
            // {}. Otherwise each entry becomes a property under its own key, e.g.
            // {"type":...,"custom_items":{"k":"v"}}.
            if (params.customData.isNotEmpty()) {
                JsonObject().apply {
                    params.customData.forEach { (key, value) ->
                        addProperty(key, value)
                    }
                }.let { add("custom_items", it) }
            }
        }.let { CommandFactory.gson.toJson(it) }
}
