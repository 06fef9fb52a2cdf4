/*
 * Acknowledgement of a connection-lost end request, matched by the connection-lost ack type and
 * reporting CONNECTION_LOST as its end result.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class ConnectionLostResponse : BaseEndResponse(
    cmd = Constants.callPrefix,
    type = Constants.connectionLostAckCommand
) {
    override val endResult: DirectCallEndResult = DirectCallEndResult.CONNECTION_LOST
}
