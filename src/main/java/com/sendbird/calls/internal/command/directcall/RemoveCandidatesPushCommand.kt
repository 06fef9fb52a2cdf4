/*
 * Incoming signaling push that lists candidates to remove. It keys on the call id as a Sequential
 * command, and candidates stays null if the JSON omits them.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.internal.model.Candidate
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class RemoveCandidatesPushCommand : SignalingPushCommand(Constants.removeCandidateCommand), Sequential {

    fun getCandidates() = candidates

    @SerializedName("candidates")
    private var candidates: List<Candidate>? = null
    /**
     * Stays -1 when sequence_number is absent.
     */
    @SerializedName("sequence_number")
    override val sequenceNumber: Int = -1
    override fun getSequenceKey() = callId

}
