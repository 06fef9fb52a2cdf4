/*
 * Builds the payload for the request that starts a call to calleeId: the video flag, audio and
 * video constraints, optional custom items, capability names and an optional chat channel.
 * DirectCallRequest receives the call prefix and dial type; this class only supplies the payload.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.SendBirdChatOptions
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.shadow.com.google.gson.JsonArray
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class DialRequest(
    private val calleeId: String,
    private val isVideoCall: Boolean,
    private val audioEnabled: Boolean,
    private val videoEnabled: Boolean,
    private val customItems: Map<String, String>?,
    private val capabilities: List<Capability>,
    private val sendBirdChatOptions: SendBirdChatOptions?
) : DirectCallRequest(Constants.callPrefix, Constants.dialCommand) {

    private val enabled = true

    override val payload: JsonObject get() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("callee_id", calleeId)
        jsonObject.addProperty("is_video_call", isVideoCall)

        val constraints = JsonObject()
        constraints.addProperty("audio", audioEnabled)
        constraints.addProperty("video", videoEnabled)
        jsonObject.add("constraints", constraints)

        // Null or empty custom items omit the key; {"k":"v"} becomes "custom_items":{"k":"v"}.
        customItems?.let { customItems ->
            if (customItems.isNotEmpty()) {
                JsonObject().apply {
                    customItems.forEach {
                        addProperty(it.key, it.value)
                    }
                }.also {
                    jsonObject.add("custom_items", it)
                }
            }
        }

        // capabilities is always written, as [] for an empty list, each entry being the
        // Capability's toString().
        JsonArray().apply {
            capabilities.forEach {
                add(it.toString())
            }
        }.also {
            jsonObject.add("capabilities", it)
        }

        // sb_chat is added only when the options and their appId are both non-null; appId "x"
        // gives "sb_chat":{"channel_url":"x"}.
        sendBirdChatOptions?.let {
            it.appId?.let {
                JsonObject().apply {
                    addProperty("channel_url", it)
                }.also {
                    jsonObject.add("sb_chat", it)
                }
            }
        }

        return jsonObject
    }
}
