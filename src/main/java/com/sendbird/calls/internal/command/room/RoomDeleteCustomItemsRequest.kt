/*
 * Builds the JSON body for deleting a room's custom items by key. When keys has at least one
 * entry, they are sent as a "keys" array; otherwise the body is an empty object.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.JsonArray
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class RoomDeleteCustomItemsRequest: com.sendbird.calls.internal.command.RoomRequest(), com.sendbird.calls.internal.command.Respondable<RoomDeleteCustomItemsResponse> {
    override lateinit var url: String
    override lateinit var method: com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod
    override val body: String
        get() {
            val body = JsonObject()
            // A null set and an empty set both skip the array and give {}, while keys {"a","b"}
            // give {"keys":["a","b"]}; the !! below cannot fail because this check already ruled
            // out null.
            if (!keys.isNullOrEmpty()) {
                val customItemKeys = JsonArray()
                keys!!.forEach { key -> customItemKeys.add(key) }
                body.add("keys", customItemKeys)
            }
            return com.sendbird.calls.internal.command.CommandFactory.gson.toJson(body)
        }

    private var expectsResponse = false
    override val responseClass: Class<RoomDeleteCustomItemsResponse>
        get() = RoomDeleteCustomItemsResponse::class.java
    override val isFinished: Boolean
        get() = expectsResponse
    private var keys: Set<String>? = null
}
