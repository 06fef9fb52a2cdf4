/*
 * Builds a POST to /v1/action/direct_call reporting that a dial for the given call id reached this
 * device, with its delivery type. The short-lived token travels as additionalData, not in the
 * JSON.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.model.DeliveryInfo
import com.sendbird.calls.shadow.com.google.gson.JsonObject
import java.util.UUID

internal class DialReceivedRequest(
    private val callId: String,
    private val deliveryInfo: DeliveryInfo,
    private val shortLivedToken: String
) : ApiRequest {
    override val url: String
        get() = "/v1/action/direct_call"
    override val method: ApiRequest.HttpRequestMethod
        get() = ApiRequest.HttpRequestMethod.POST

    private var enabled = false

    /**
     * Each read builds a new body with a fresh random request_id, so repeated reads give different
     * ids.
     */
    override val body: String get() {
        return JsonObject().apply {
            addProperty("version", 1)
            addProperty("request_id", UUID.randomUUID().toString())
            addProperty("cmd", Constants.callPrefix)
            addProperty("type", Constants.dialRcvCommand)
            // The top level holds version 1, the call prefix as cmd and the dial-received type;
            // call_id, received_type and delivery_info sit inside payload.
            add("payload", JsonObject().apply {
                addProperty("call_id", callId)
                // Push deliveries are reported as "fcm"; anything else sends the literal string "null"
                addProperty("received_type", if (deliveryInfo.type.contains("push")) "fcm" else "null")
                add("delivery_info", JsonObject().apply {
                    addProperty("type", deliveryInfo.type)
                })
            })
        }.let {
            CommandFactory.gson.toJson(it)
        }
    }

    /**
     * Hands the short-lived token to the sender apart from the JSON body.
     */
    override val additionalData: String get() { return shortLivedToken }
    override val isFinished: Boolean get() { return enabled }
}
