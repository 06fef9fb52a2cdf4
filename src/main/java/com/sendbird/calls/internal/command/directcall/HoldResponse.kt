/*
 * Acknowledgement of a hold request under the hold-ack type, parsed by Gson into the holding users
 * and the relayed flag.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.DirectCallResponse
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class HoldResponse protected constructor() : DirectCallResponse(com.sendbird.calls.internal.command.Constants.callPrefix, com.sendbird.calls.internal.command.Constants.holdAckCommand) {
    /**
     * lateinit, so reading it before Gson sets it throws UninitializedPropertyAccessException.
     */
    @SerializedName("holded_by")
    lateinit var holdedBy: List<String>
        private set

    @SerializedName("is_relayed")
    private var relayed = false

    fun isRelayed(): Boolean {
        return relayed
    }
}
