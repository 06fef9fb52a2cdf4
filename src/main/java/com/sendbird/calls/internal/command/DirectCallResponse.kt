/*
 * Base for direct-call responses; the Gson-named request_id field is exposed through getRequestId.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal abstract class DirectCallResponse(
    private val cmd: String,
    private val type: String,
) : ApiResponse, WebSocketResponse {
    private val version = 1

    @SerializedName("request_id")
    private val requestId = ""

    override fun getRequestId(): String {
        return requestId
    }
}
