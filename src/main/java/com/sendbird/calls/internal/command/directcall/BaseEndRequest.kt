/*
 * Shared base for requests that end a call. Subclasses pick the command and the end result, while
 * the payload built here holds only the call ID.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal abstract class BaseEndRequest(
    cmd: String, type: String, private val callId: String
) : DirectCallRequest(cmd, type) {
    private val active: Boolean = true

    abstract val endResult: DirectCallEndResult
    override val payload: JsonObject
        get() {
            return JsonObject().apply {
                addProperty("call_id", callId)
            }
        }
}
