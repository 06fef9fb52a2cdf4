/*
 * Builds a GET for a page of direct-call logs: the caller sets role, endResults, limit and next,
 * and body turns them into a query string. Replies are parsed into DirectCallLogListResponse.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.util.toQueryString

internal class DirectCallLogListRequest : ApiRequest, Respondable<DirectCallLogListResponse> {
    override val url: String
        get() = ApiPath.directCallLogs
    override val method: ApiRequest.HttpRequestMethod
        get() = ApiRequest.HttpRequestMethod.GET

    var role: DirectCallUserRole? = null
    var endResults: List<DirectCallEndResult>? = null
    /**
     * Always sent, even when left at 0.
     */
    var limit = 0
    /**
     * Sent only when non-null.
     */
    var next: String? = null
    private var enabled = false

    override val responseClass: Class<DirectCallLogListResponse> get() {
        return DirectCallLogListResponse::class.java
    }

    override val body: String get() {
        val map: MutableMap<String, String> = HashMap()
        // type is always direct_call, and limit is always present.
        map["type"] = "direct_call"
        map["limit"] = limit.toString()
        role?.let {
            map["role"] = it.toString()
        }
        // Two end results whose toString values are A and B build "A,B,", then the last comma is
        // dropped to give A,B; the isNotEmpty check keeps deleteCharAt off an empty builder.
        endResults?.let {
            if (it.isNotEmpty()) {
                val sb = StringBuilder()
                it.forEach { endResult ->
                    sb.append(endResult.toString())
                    sb.append(",")
                }
                sb.deleteCharAt(sb.length - 1)
                map["end_result"] = sb.toString()
            }
        }
        next?.let {
            map["next"] = it
        }
        return toQueryString(map)
    }

    override val isFinished: Boolean get() {
        return enabled
    }
}
