/*
 * Fetches missed call signals with an authenticated GET, sending the requested call IDs as one
 * comma-joined "call_ids" parameter.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.util.toQueryString

internal class CommandListRequest(
    private val callIds: List<String>
) : ApiRequest, Respondable<CommandListResponse> {
    override val url: String = "/v1/direct_calls/missed_signal"
    override val method: ApiRequest.HttpRequestMethod = ApiRequest.HttpRequestMethod.GET
    override val body: String
        get() {
            // An empty ID list yields an empty string rather than a query.
            if (callIds.isNotEmpty()) {
                val params = hashMapOf<String, String>()
                val callIdsStringBuilder = StringBuilder()
                callIds.forEach {
                    callIdsStringBuilder.append("$it,")
                }
                // Drops the trailing comma left by the loop, so for ["a", "b"] the builder turns
                // "a,b," into "a,b". The empty check above keeps this from running on an empty
                // builder, where the start index would be -1.
                callIdsStringBuilder.delete(callIdsStringBuilder.length - 1, callIdsStringBuilder.length)
                val callIdsString = callIdsStringBuilder.toString()
                params["call_ids"] = callIdsString
                return params.toQueryString()
            }
            return ""
        }
    override val isAuthRequired: Boolean = true
    override val responseClass: Class<CommandListResponse>
        get() = CommandListResponse::class.java
}
