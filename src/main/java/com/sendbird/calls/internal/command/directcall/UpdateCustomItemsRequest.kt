/*
 * HTTP API request that upserts custom items. The url and method properties are lateinit and throw
 * if read before being assigned. The body is serialized with CommandFactory.gson each time it is
 * read.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class UpdateCustomItemsRequest(private val customItems: Map<String, String>) : ApiRequest, Respondable<UpdateCustomItemsResponse> {

    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    private var responseRequired = false

    override val responseClass: Class<UpdateCustomItemsResponse> get() {
        return UpdateCustomItemsResponse::class.java
    }

    /**
     * Mirrors responseRequired, which starts false and is not assigned anywhere else in this
     * class.
     */
    override val isFinished: Boolean get() {
        return responseRequired
    }

    override val body: String get() {
        return JsonObject().apply {
            // An empty map leaves out custom_items entirely, so the body becomes
            // {"mode":"upsert"}.
            if (customItems.isNotEmpty()) {
                add("custom_items", JsonObject().apply {
                    // Keys go in map order, and a repeated key cannot occur because the source is
                    // a Map.
                    for ((key, value) in customItems) {
                        addProperty(key, value)
                    }
                })
            }
            addProperty("mode", "upsert")
        }.let {
            CommandFactory.gson.toJson(it)
        }
    }

}
