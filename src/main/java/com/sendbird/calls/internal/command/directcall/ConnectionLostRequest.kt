/*
 * Builds the request that ends a direct call, given its id, as a lost connection, with the call
 * prefix, the connection-lost type and CONNECTION_LOST as its end result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class ConnectionLostRequest(
    callId: String
) : BaseEndRequest(
    cmd = Constants.callPrefix,
    type = Constants.connectionLostCommand,
    callId = callId
) {
    override val endResult: DirectCallEndResult = DirectCallEndResult.CONNECTION_LOST
}
