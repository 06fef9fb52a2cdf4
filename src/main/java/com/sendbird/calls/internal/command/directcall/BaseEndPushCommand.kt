/*
 * Shared base for pushes that end a call. Gson fills the ended call log and the sequence number,
 * the call ID is the sequence key, and each subclass fixes which end result it means.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal abstract class BaseEndPushCommand(
    cmd: String, type: String
) : DirectCallPushCommand(cmd, type), Sequential {
    @SerializedName("ended_call")
    var endedCall: DirectCallLog? = null
        private set

    @SerializedName("sequence_number")
    override val sequenceNumber = -1

    override fun getSequenceKey(): String {
        return callId
    }

    abstract val endResult: DirectCallEndResult
}
