/*
 * Posts a call summary to an endpoint whose path holds the call ID. The JSON body uses version 1
 * and wraps the user role text and the summary's own JSON.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.directcall.CallSummary
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class CallSummaryRequest(
    private val callSummary: CallSummary
) : ApiRequest, Respondable<CallSummaryResponse> {
    /**
     * The URL is fixed at construction from the summary's call ID, while the body is serialized
     * anew on each read.
     */
    override val url: String = "/v1/direct_calls/${callSummary.callId}/summary"
    override val method: ApiRequest.HttpRequestMethod = ApiRequest.HttpRequestMethod.POST
    override val body: String
        get() {
            val json = JsonObject().apply {
                addProperty("version", 1)
                addProperty("user_role", callSummary.userRole.toString())
                add("summary_data", callSummary.toJson())
            }
            return CommandFactory.gson.toJson(json)
        }
    override val isAuthRequired: Boolean = true
    override val responseClass: Class<CallSummaryResponse>
        get() = CallSummaryResponse::class.java
}
