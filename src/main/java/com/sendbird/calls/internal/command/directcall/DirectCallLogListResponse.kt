/*
 * Holds one page of direct-call logs parsed by Gson, with the next cursor and the has_next flag,
 * read through getters only.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.internal.command.ApiResponse
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class DirectCallLogListResponse : ApiResponse {
    @SerializedName("calls")
    private var calls: List<DirectCallLog>? = null

    @SerializedName("next")
    private var next: String? = null

    /**
     * False unless has_next is present and true.
     */
    @SerializedName("has_next")
    private var hasNext = false

    fun getCalls(): List<DirectCallLog>? {
        return calls
    }

    fun getNext(): String? {
        return next
    }

    fun isHasNext(): Boolean {
        return hasNext
    }
}
