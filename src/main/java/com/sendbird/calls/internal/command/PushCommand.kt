/*
 * Marks a command that exposes a message id string.
 */
package com.sendbird.calls.internal.command

internal interface PushCommand : Command {
    val messageId: String
}
