/*
 * Reports a connected state for a call, sending the call ID, the connection details as JSON and a
 * reconnect flag under the signal prefix.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.internal.model.IceConnection
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class ConnectedRequest(
    private val callId: String, private val iceConnection: IceConnection, private val reconnect: Boolean
) : DirectCallRequest(Constants.signalPrefix, Constants.connectedCommand) {
    override val payload: JsonObject
        get() {
            // The payload is rebuilt from the constructor values on each read, so repeated reads
            // give matching JSON.
            return JsonObject().apply {
                addProperty("call_id", callId)
                add("connection", iceConnection.toJsonObject())
                addProperty("reconnect", reconnect)
            }
        }
}
