/*
 * Holds the missed signal list from the "call_signal" field, left as an empty list when the
 * response omits it.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.ApiResponse
import com.sendbird.calls.internal.model.CommandList
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class CommandListResponse : ApiResponse {
    @SerializedName("call_signal")
    val commandList: List<CommandList> = emptyList()
}
