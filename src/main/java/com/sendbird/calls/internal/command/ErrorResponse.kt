/*
 * Error reply that serves as either a web socket or an API response. When constructed in Kotlin
 * without arguments, it has an empty request id, code -1 and an empty message.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class ErrorResponse(
    @SerializedName("request_id") private val requestId: String = "",
    @SerializedName("code") val code: Int = -1,
    @SerializedName("message") val message: String? = ""
) : WebSocketResponse, ApiResponse {
    override fun getRequestId(): String {
        return requestId
    }
}
