/*
 * Acknowledgement of a dial, parsed by Gson, with the caller, callee, call id and video flag. As a
 * Sequential it reports its sequence_number and uses its own call_id as the sequence key.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallUser
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallResponse
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class DialResponse(
    @SerializedName("caller")
    val caller: DirectCallUser? = null,
    @SerializedName("callee")
    val callee: DirectCallUser? = null
) : DirectCallResponse(Constants.callPrefix, Constants.dialAckCommand),
    Sequential {
    @SerializedName("is_video_call")
    private var isVideoCall = false

    /**
     * Empty string until read from call_id; getSequenceKey returns this value.
     */
    @SerializedName("call_id")
    val callId: String = ""

    @SerializedName("sequence_number")
    override val sequenceNumber = -1

    override fun getSequenceKey(): String =
        callId


    fun isVideoCall(): Boolean {
        return isVideoCall
    }
}
