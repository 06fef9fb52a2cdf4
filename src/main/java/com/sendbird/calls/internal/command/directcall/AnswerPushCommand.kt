/*
 * Carries a pushed SDP answer for a call, read by Gson. sdp stays null if the JSON lacks it, and
 * the call ID serves as the sequence key.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class AnswerPushCommand : SignalingPushCommand(Constants.answerCommand), Sequential {
    @SerializedName("sdp")
    var sdp: String? = null
        private set

    @SerializedName("sequence_number")
    override val sequenceNumber = -1

    override fun getSequenceKey(): String {
        return callId
    }
}
