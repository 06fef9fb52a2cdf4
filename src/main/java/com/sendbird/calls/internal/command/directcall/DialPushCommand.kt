/*
 * Push that delivers an incoming call, carrying the caller and callee, TURN credential,
 * capabilities, media constraints, custom items and a short-lived token, all filled by Gson. It
 * implements Sequential, giving its sequence_number and its call id as the sequence key.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallUser
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.internal.model.Constraints
import com.sendbird.calls.internal.model.TurnCredential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class DialPushCommand : DirectCallPushCommand(Constants.callPrefix,
    Constants.dialCommand),
    Sequential {
    @SerializedName("is_video_call")
    private var isVideoCall = false

    @SerializedName("caller")
    var caller: DirectCallUser? = null
        private set

    @SerializedName("callee")
    var callee: DirectCallUser? = null
        private set

    @SerializedName("turn_credential")
    var turnCredential: TurnCredential? = null
        private set

    /**
     * Declared as a val, so only deserialization can replace the empty-list default.
     */
    @SerializedName("capabilities")
    val capabilities: List<Capability> = emptyList()

    @SerializedName("constraints")
    var constraints: Constraints? = null
        private set

    @SerializedName("custom_items")
    var customItems: Map<String, String>? = null
        private set

    @SerializedName("sbcall_short_lived_token")
    var shortLivedToken: String? = null
        private set

    /**
     * Holds -1 until a value is read from sequence_number.
     */
    @SerializedName("sequence_number")
    override val sequenceNumber = -1

    /**
     * Uses the call id inherited from DirectCallPushCommand, so every push for one call shares a
     * key.
     */
    override fun getSequenceKey(): String =
        callId


    fun isVideoCall(): Boolean {
        return isVideoCall
    }
}
