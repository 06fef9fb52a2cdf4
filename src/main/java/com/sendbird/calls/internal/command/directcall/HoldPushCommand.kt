/*
 * Push reporting a hold change, parsed by Gson: who holds the call, whether the change was relayed
 * and whether the peer is on hold.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class HoldPushCommand protected constructor() : DirectCallPushCommand(com.sendbird.calls.internal.command.Constants.callPrefix, com.sendbird.calls.internal.command.Constants.holdCommand) {
    /**
     * lateinit: reading holdedBy before Gson sets it, or when the push lacks holded_by, throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("holded_by")
    lateinit var holdedBy: List<String>
        private set

    @SerializedName("is_relayed")
    private var relayed = false

    @SerializedName("is_peer_on_hold")
    private var peerOnHold = false

    fun isPeerOnHold(): Boolean {
        return peerOnHold
    }

    fun isRelayed(): Boolean {
        return relayed
    }
}
