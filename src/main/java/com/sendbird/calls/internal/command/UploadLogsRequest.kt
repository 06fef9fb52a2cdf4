/*
 * Builds an authenticated POST to the SDK debug-log endpoint, with the response parsed as
 * UploadLogsResponse. The body is a JSON object holding a format version, the overflow flag and,
 * when any logs were given, an array of entries with timestamp, level text and message. The body
 * is rebuilt from the constructor's list each time the property is read.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.util.LogCollector
import com.sendbird.calls.shadow.com.google.gson.JsonArray
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class UploadLogsRequest(
    private val logs: List<LogCollector.Log>, private val isOverflowLogs: Boolean
) : ApiRequest,
    Respondable<UploadLogsResponse> {
    private val version = 1
    override val url: String
        get() = "/v1/sdk/debug_logs"
    override val method: ApiRequest.HttpRequestMethod
        get() = ApiRequest.HttpRequestMethod.POST
    override val body: String
        get() {
            val json = JsonObject().apply {
                addProperty("version", version)
                addProperty("is_overflow_logs", isOverflowLogs)
                // With an empty list the "logs" key is left out entirely, not sent as an empty
                // array.
                if (logs.isNotEmpty()) {
                    val arrayLog = JsonArray()
                    logs.forEach {
                        val jsonObject = JsonObject().apply {
                            addProperty("log_dt", it.timestamp)
                            addProperty("log_level", it.level.toString())
                            addProperty("log_message", it.message)
                        }
                        arrayLog.add(jsonObject)
                    }
                    add("logs", arrayLog)
                }
            }
            return CommandFactory.gson.toJson(json)
        }
    override val isAuthRequired: Boolean
        get() = true
    override val responseClass: Class<UploadLogsResponse>
        get() = UploadLogsResponse::class.java
}
