/*
 * Incoming push under callPrefix that carries a new TURN credential for a call. As a Sequential
 * command it keys on the call id and exposes the JSON sequence number, and getters expose the
 * event id and credential.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.internal.model.TurnCredential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class TurnChangedPushCommand : DirectCallPushCommand(
    Constants.callPrefix,
    Constants.turnChangedCommand
), Sequential {

    override fun getSequenceKey() = callId

    fun getEventId() = eventId
    fun getTurnCredential() = turnCredential

    /**
     * Empty string when the JSON has no event_id; turnCredential likewise stays null and
     * sequenceNumber stays -1 when they are missing.
     */
    @SerializedName("event_id")
    private val eventId: String = ""
    @SerializedName("turn_credential")
    private var turnCredential: TurnCredential? = null
    @SerializedName("sequence_number")
    override val sequenceNumber: Int = -1

}
