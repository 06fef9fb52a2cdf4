/*
 * Base for incoming pushes under signalPrefix. It adds the optional peer_connection_id read from
 * JSON, so subclasses only supply their command type.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal abstract class SignalingPushCommand(type: String) :
    DirectCallPushCommand(Constants.signalPrefix, type) {

    fun getPeerConnectionId() = peerConnectionId

    @SerializedName("peer_connection_id")
    private var peerConnectionId: String? = null

}
