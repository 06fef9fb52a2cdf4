/*
 * Maps a pushed connection-lost command to the CONNECTION_LOST end result, with parsing and
 * sequencing from the end push base.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants

internal class ConnectionLostPushCommand : BaseEndPushCommand(
    Constants.callPrefix, Constants.connectionLostCommand
) {
    override val endResult = DirectCallEndResult.CONNECTION_LOST
}
