/*
 * Holds the server's acknowledgement of an accept, read by Gson. Its call ID serves as the
 * sequence key, and the sequence number stays -1 when the JSON omits it.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallResponse
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class AcceptResponse : DirectCallResponse(
    Constants.callPrefix, Constants.acceptAckCommand
), Sequential {
    @SerializedName("call_id")
    val callId: String = ""

    @SerializedName("sequence_number")
    override val sequenceNumber: Int = -1

    override fun getSequenceKey(): String {
        return callId
    }
}
