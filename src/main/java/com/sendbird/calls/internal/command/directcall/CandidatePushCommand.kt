/*
 * Carries a pushed candidate for a call through the signaling push base. candidate stays null if
 * absent, and the call ID is the sequence key used with the sequence number.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.internal.model.Candidate
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class CandidatePushCommand : SignalingPushCommand(
    Constants.candidateCommand
), Sequential {
    @SerializedName("candidate")
    var candidate: Candidate? = null
        private set

    @SerializedName("sequence_number")
    override val sequenceNumber = -1

    override fun getSequenceKey(): String {
        return callId
    }
}
