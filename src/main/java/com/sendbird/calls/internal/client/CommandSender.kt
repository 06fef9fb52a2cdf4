/*
 * Declares what the SDK needs from a command router: routing FCM pushes, setting the session
 * token, replaying stored commands, sending requests with an optional reply handler, and teardown.
 */
package com.sendbird.calls.internal.client

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.Request

internal interface CommandSender {
    fun routeFcmPush(command: Command)
    fun setSessionToken(sessionToken: String)
    fun retrieveCommands(callIds: List<String>)
    fun send(request: Request, responseHandler: ((command: Command?, e: SendBirdException?) -> Unit)? = null)
    fun destroy()
}
