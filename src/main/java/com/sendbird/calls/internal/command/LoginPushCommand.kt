/*
 * Web socket push command whose only member is messageId, initialized empty.
 */
package com.sendbird.calls.internal.command

internal class LoginPushCommand : WebSocketPushCommand {
    override val messageId = ""
}
