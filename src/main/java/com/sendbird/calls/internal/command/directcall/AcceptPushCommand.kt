/*
 * Describes the accept push for a direct call, filled by Gson from JSON fields for TURN
 * credentials, constraints and capabilities, each left null or empty when the JSON lacks it.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.internal.model.Constraints
import com.sendbird.calls.internal.model.TurnCredential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class AcceptPushCommand : DirectCallPushCommand(
    Constants.callPrefix, Constants.acceptCommand
), Sequential {
    @SerializedName("turn_credential")
    var turnCredential: TurnCredential? = null
        private set

    @SerializedName("constraints")
    var constraints: Constraints? = null
        private set

    @SerializedName("capabilities")
    val capabilities: List<Capability> = emptyList()

    /**
     * Stays -1 unless the JSON sets it, and pairs with getSequenceKey, which returns the call ID,
     * as the values the Sequential interface exposes.
     */
    @SerializedName("sequence_number")
    override val sequenceNumber = -1

    override fun getSequenceKey(): String {
        return callId
    }
}
