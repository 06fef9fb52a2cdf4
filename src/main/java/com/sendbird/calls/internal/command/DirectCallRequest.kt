/*
 * Base for direct-call requests, sent either by HTTP POST to /v1/action/direct_call or over the
 * web socket. body wraps the subclass payload in an envelope holding version 1, request_id, cmd
 * and type.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod
import com.sendbird.calls.shadow.com.google.gson.JsonObject

import java.util.UUID

internal abstract class DirectCallRequest(
    private val cmd: String,
    private val type: String,
) : ApiRequest, WebSocketRequest {
    private val version = 1
    override val url = "/v1/action/direct_call"
    override val method = HttpRequestMethod.POST
    private val authRequired = true
    /**
     * Generated once per instance, so getRequestId and every body read from this object share the
     * same id.
     */
    private val requestId = UUID.randomUUID().toString()
    abstract val payload: JsonObject

    private fun toJsonObject(): JsonObject {
        return JsonObject().apply {
            addProperty("version", version)
            addProperty("request_id", requestId)
            addProperty("cmd", cmd)
            addProperty("type", type)
            add("payload", payload)
        }
    }

    override val isFinished: Boolean get() {
        return authRequired
    }

    override val body: String get() {
        return CommandFactory.gson.toJson(toJsonObject())
    }

    override fun getRequestId(): String {
        return requestId
    }
}
