/*
 * Command that provides a string body to send.
 */
package com.sendbird.calls.internal.command

internal interface Request : Command {
    val body: String
}
