/*
 * Names the alive acknowledgement under the signal prefix. It adds no fields to its base class.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallResponse

internal class AliveResponse : DirectCallResponse(
    Constants.signalPrefix, Constants.aliveAckCommand
)
