/*
 * Base for web socket room pushes. Its Gson-named fields hold version 1, message id, ROOM call
 * type, type and room id, and roomId is open for subclasses.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal open class RoomPushCommand : WebSocketPushCommand {
    @SerializedName("version") private val version = 1
    @SerializedName("message_id") override val messageId = ""
    @SerializedName("call_type") private val callType = CallType.ROOM
    @SerializedName("type") private val type = ""
    @SerializedName("room_id") open val roomId = ""
}
