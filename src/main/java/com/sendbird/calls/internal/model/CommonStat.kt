/*
 * Captures per-call context for a stats report when it is built: the call metadata passed in,
 * timestamps, the selected transport, the network operator and the Wi-Fi level. toJsonObject then
 * writes these under snake_case keys.
 */
package com.sendbird.calls.internal.model

import android.content.Context
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.util.putJsonValue
import com.sendbird.calls.shadow.com.google.gson.JsonObject
import org.webrtc.RTCStats

internal class CommonStat(
    context: Context,
    stats: Map<String, RTCStats>,
    private val callId: String?,
    private val isVideoCall: Boolean?,
    private val callerId: String?,
    private val calleeId: String?,
    private val role: DirectCallUserRole?
) {
    /**
     * timestampUs of the first remote-inbound entry, or 0.0 if the report has none.
     */
    private val webrtcTimestamp: Double = getRemoteInboundTimestamp(stats)
    private val deviceTimestamp: Long = System.currentTimeMillis()
    val transportInfo: TransportInfo? = getTransportInfo(stats)
    /**
     * Empty string when no selected transport was found or it has no network type.
     */
    val networkType: String = transportInfo?.networkType.orEmpty()
    private val appId: String? = SendBirdCall.applicationId
    private val networkOperatorName: String = getOperatorName(context)
    /**
     * A level from 0 to 4, from WifiManager.calculateSignalLevel with 5 levels.
     */
    private val wifiSignalLevel: Int = getWifiSignalLevel(context)

    fun toJsonObject(): JsonObject {
        return JsonObject().apply {
            putJsonValue("webrtc_timestamp", this@CommonStat.webrtcTimestamp)
            putJsonValue("device_timestamp", this@CommonStat.deviceTimestamp)
            putJsonValue("transport_info", this@CommonStat.transportInfo?.toJson())
            putJsonValue("network_type", this@CommonStat.networkType)
            putJsonValue("app_id", appId)
            putJsonValue("call_id", callId)
            putJsonValue("role", this@CommonStat.role?.toString())
            putJsonValue("is_video_call", isVideoCall)
            putJsonValue("caller_id", callerId)
            putJsonValue("callee_id", calleeId)
            putJsonValue("network_operator_name", this@CommonStat.networkOperatorName)
            putJsonValue("wifi_signal_level", wifiSignalLevel)
        }
    }
}
