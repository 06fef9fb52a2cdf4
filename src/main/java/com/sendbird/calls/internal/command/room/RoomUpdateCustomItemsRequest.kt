/*
 * Builds the JSON body for writing a room's custom items: the items go under custom_items as
 * string properties, and mode is always "upsert". customItems is lateinit, so reading body before
 * it is assigned throws.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class RoomUpdateCustomItemsRequest: com.sendbird.calls.internal.command.RoomRequest(), com.sendbird.calls.internal.command.Respondable<RoomUpdateCustomItemsResponse> {
    override lateinit var url: String
    override lateinit var method: com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod
    override val body: String
        get() {
            val body = JsonObject()
            // An empty map leaves out custom_items and gives {"mode":"upsert"}, while {"a":"1"}
            // gives {"custom_items":{"a":"1"},"mode":"upsert"}.
            if (customItems.isNotEmpty()) {
                body.add("custom_items", JsonObject().apply {
                    customItems.map { addProperty(it.key, it.value) }
                })
            }
            body.apply {
                addProperty("mode", "upsert")
            }
            return com.sendbird.calls.internal.command.CommandFactory.gson.toJson(body)
        }

    private var expectsResponse = false
    override val responseClass: Class<RoomUpdateCustomItemsResponse>
        get() = RoomUpdateCustomItemsResponse::class.java
    override val isFinished: Boolean
        get() = expectsResponse
    private lateinit var customItems: Map<String, String>
}
