/*
 * Abstract base implementing both FcmPushCommand and WebSocketPushCommand, holding cmd, type, a
 * fixed version 1 and a serialized message_id.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal abstract class CommonPushCommand(

    private val cmd: String,
    private val type: String

) : FcmPushCommand, WebSocketPushCommand {

    private val version: Int = 1

    @field:SerializedName("message_id")
    override val messageId: String = ""
}
