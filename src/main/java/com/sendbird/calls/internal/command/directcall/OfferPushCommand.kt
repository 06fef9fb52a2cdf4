/*
 * Incoming signaling push that carries an SDP offer, filled from JSON by Gson. As a Sequential
 * command it reports the call id as its sequence key along with the JSON sequence number.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class OfferPushCommand : SignalingPushCommand(Constants.offerCommand), Sequential {

    /**
     * Stays -1 when the JSON has no sequence_number.
     */
    @SerializedName("sequence_number")
    override val sequenceNumber: Int = -1
    override fun getSequenceKey() = callId

    fun getSdp() = sdp

    @SerializedName("sdp")
    private var sdp: String? = null

}
