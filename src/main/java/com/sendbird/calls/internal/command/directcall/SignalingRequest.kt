/*
 * Base for outgoing signaling requests; it fixes signalPrefix and exposes the peer connection id
 * to subclass payloads.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallRequest

internal abstract class SignalingRequest(
    type: String,
    val peerConnectionId: String?
) : DirectCallRequest(Constants.signalPrefix, type)
