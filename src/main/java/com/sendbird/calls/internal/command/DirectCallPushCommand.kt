/*
 * Base for direct-call pushes that arrive over FCM or the web socket. Subclasses supply cmd and
 * type, while Gson-named fields carry message_id, delivery_info and call_id.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.model.DeliveryInfo
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal abstract class DirectCallPushCommand(
    private val cmd: String,
    private val type: String,
) : FcmPushCommand, WebSocketPushCommand {
    private val version = 1

    @SerializedName("message_id")
    override val messageId = ""

    @SerializedName("delivery_info")
    var deliveryInfo: DeliveryInfo? = null
        private set

    @SerializedName("call_id")
    var callId = ""
}
