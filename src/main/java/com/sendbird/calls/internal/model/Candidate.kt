/*
 * ICE candidate fields that Gson maps from sdp, sdp_mline_index and sdp_mid, and that toJsonObject
 * writes back under the same keys, so a parsed candidate serializes to the same shape.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.shadow.com.google.gson.JsonObject
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class Candidate (
    @SerializedName("sdp") val sdp: String,
    @SerializedName("sdp_mline_index") val sdpMlineIndex: Int,
    @SerializedName("sdp_mid") val sdpMid: String
) {
    fun toJsonObject(): JsonObject {
        return JsonObject().apply {
            addProperty("sdp", this@Candidate.sdp)
            addProperty("sdp_mline_index", this@Candidate.sdpMlineIndex)
            addProperty("sdp_mid", this@Candidate.sdpMid)
        }
    }
}
