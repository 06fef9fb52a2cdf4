/*
 * Shared base for acknowledgements of ending a call, read by Gson into the ended call log, the
 * call ID and the sequence number. The call ID is the sequence key, and subclasses fix the end
 * result that the acknowledgement stands for.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.internal.command.DirectCallResponse
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal abstract class BaseEndResponse(
    cmd: String, type: String
) : DirectCallResponse(cmd, type),
    Sequential {
    @SerializedName("ended_call")
    var endedCall: DirectCallLog? = null
        private set

    @SerializedName("call_id")
    val callId: String = ""

    @SerializedName("sequence_number")
    override val sequenceNumber = -1
    abstract val endResult: DirectCallEndResult

    override fun getSequenceKey(): String {
        return callId
    }
}
