/*
 * Push under the call prefix with the dial-received type; it adds no fields to
 * DirectCallPushCommand.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand

internal class DialReceivedPushCommand :
    DirectCallPushCommand(Constants.callPrefix, Constants.dialRcvCommand)
