/*
 * Builds a PUT to the direct-call configs path whose JSON body lists the custom item keys to
 * delete. It also names DeleteCustomItemsResponse as the class the reply is parsed into.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.shadow.com.google.gson.JsonArray
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class DeleteCustomItemsRequest : ApiRequest, Respondable<DeleteCustomItemsResponse> {
    override val url: String
        get() = ApiPath.directCallConfigs
    override val method: ApiRequest.HttpRequestMethod
        get() = ApiRequest.HttpRequestMethod.PUT

    /**
     * The caller sets these before the body is read; null or empty keys leave the body as an empty
     * object, {}.
     */
    var keys: Set<String>? = null
    private var enabled = false

    override val responseClass: Class<DeleteCustomItemsResponse> get() {
        return DeleteCustomItemsResponse::class.java
    }

    override val body: String get() {
        val jsonObject = JsonObject()
        // Example: keys {"a","b"} give {"keys":["a","b"]}; the array follows the set's iteration
        // order.
        keys?.let { keys ->
            if (keys.isNotEmpty()) {
                JsonArray().apply {
                    keys.forEach { key ->
                        add(key)
                    }
                }.also {
                    jsonObject.add("keys", it)
                }
            }
        }
        return CommandFactory.gson.toJson(jsonObject)
    }

    override val isFinished: Boolean get() {
        return enabled
    }
}
