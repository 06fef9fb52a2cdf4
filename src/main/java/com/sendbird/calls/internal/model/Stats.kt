/*
 * Helpers that read values from a WebRTC stats report (a map from stat id to RTCStats), plus the
 * MOS formula and two Android network readings. Lookups take the first entry whose key starts with
 * a type prefix, so the map's iteration order decides between matches. They then follow id members
 * such as codecId or selectedCandidatePairId to other entries.
 */
package com.sendbird.calls.internal.model

import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import org.webrtc.RTCStats

/**
 * Follows the inbound stream's codecId to that codec entry and returns its mimeType; returns null
 * if any link is missing or is not a string.
 */
internal fun getCodecMimeType(stats: Map<String, RTCStats>, isVideo: Boolean): String? {
    val statsName = if (isVideo) "RTCInboundRTPVideoStream" else "RTCInboundRTPAudioStream"
    val codecId = stats.entries.firstOrNull { it.key.startsWith(statsName) }
        ?.value?.members?.get("codecId") as? String
        ?: return null
    val codecStats = stats[codecId] ?: return null
    return codecStats.members?.get("mimeType") as? String
}

/**
 * T must match the member's runtime type, because the erased cast can't check it here. kind, when
 * given, limits the match to entries whose kind member equals it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> findStatValue(
    stats: Map<String, RTCStats>,
    statsName: String,
    memberName: String,
    kind: String? = null
): T? {
    try {
        val rtcStat = stats.entries.firstOrNull {
            it.key.startsWith(statsName) && (kind == null || it.value.members["kind"] == kind)
        }?.value ?: return null
        return rtcStat.members?.get(memberName) as? T
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

internal fun getRemoteInboundTimestamp(stats: Map<String, RTCStats>): Double {
    val statsName = stats.keys.firstOrNull { it.startsWith("RTCRemoteInbound") } ?: return 0.0
    return stats[statsName]?.timestampUs ?: 0.0
}

/**
 * Follows each candidate transport to its selected candidate pair and then to the local candidate,
 * and returns the first chain that resolves fully; single fields stay null when absent or of
 * another type.
 */
internal fun getTransportInfo(stats: Map<String, RTCStats>): TransportInfo? {
    val transportStats = stats.filterKeys { it.startsWith("RTCTransport") }
        .filter {
            it.value.members.containsKey("selectedCandidatePairId")
        }
    for (rtcStat in transportStats) {
        val rtcCandidatePairStats = rtcStat.value.members["selectedCandidatePairId"]
            ?.let { stats[it as? String] } ?: continue
        val rtcIceCandidateStats = rtcCandidatePairStats.members?.get("localCandidateId")
            ?.let { stats[it as? String] } ?: continue
        val networkType = rtcIceCandidateStats.members["networkType"] as? String
        val ip = rtcIceCandidateStats.members["ip"] as? String
        val port = rtcIceCandidateStats.members["port"] as? Int
        val protocol = rtcIceCandidateStats.members["protocol"] as? String
        val relayProtocol = rtcIceCandidateStats.members["relayProtocol"] as? String
        val candidateType = rtcIceCandidateStats.members["candidateType"] as? String
        return TransportInfo(
            networkType = networkType,
            ip = ip,
            port = port,
            protocol = protocol,
            relayProtocol = relayProtocol,
            candidateType = candidateType
        )
    }
    return null
}

// Estimates a MOS score from jitter, delay and packet loss.
internal fun calculateMos(
    jitterInMilliseconds: Int,
    delayInMilliseconds: Int,
    packetsLostRate: Double
): Double {
    // Negative inputs or a NaN loss rate score 0.0, which is below the 1.0 floor used for valid
    // input.
    if (jitterInMilliseconds < 0 || delayInMilliseconds < 0 || packetsLostRate.isNaN()) {
        return 0.0
    }
    // Example: jitter 10, delay 50 and loss 1% give a latency of 50 + 20 + 10 = 80.
    var effectiveLatency = delayInMilliseconds + jitterInMilliseconds * 2 + 10.0
    // 80 is under 160, so Re = 80 / 40 = 2; a latency of 200 would give (200 - 120) / 10 = 8.
    var Re = if (effectiveLatency < 160) 
        effectiveLatency / 40
    else 
        (effectiveLatency - 120) / 10.toDouble()
    var rFactor = 93.2 - Re - (packetsLostRate * 2.5)
    // Clamped to 1.0 below zero and to 4.5 at 100 or more. rFactor 93.2 - 2 - 2.5 = 88.7 gives 1 +
    // 3.1045 + 0.2014 ≈ 4.31.
    return if (rFactor < 0) 1.0
        else if (rFactor >= 100) 4.5
        else 1 + 0.035 * rFactor + .000007 * rFactor * (rFactor - 60) * (100 - rFactor)
}

/**
 * Empty when there is no TelephonyManager or it reports no operator name.
 */
internal fun getOperatorName(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return telephonyManager?.networkOperatorName ?: ""
}

internal fun getWifiSignalLevel(context: Context): Int {
    val wifiInfo = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val rssi = wifiInfo.connectionInfo.rssi
    return WifiManager.calculateSignalLevel(rssi, 5)
}

// The receiver forms that VideoStat calls.
@JvmName("codecMimeTypeOf")
internal fun Map<String, RTCStats>.getCodecMimeType(isVideo: Boolean): String? = getCodecMimeType(this, isVideo)
/**
 * The JvmName renames avoid a clash with the top-level functions, which have the same JVM
 * signature because a receiver compiles to a first parameter.
 */
@JvmName("statValueOf")
internal fun <T> Map<String, RTCStats>.findStatValue(statsName: String, memberName: String, kind: String? = null): T? = findStatValue(this, statsName, memberName, kind)
/**
 * Same lookup as findStatValue under another name; because the name differs, it needs no JvmName.
 */
internal fun <T> Map<String, RTCStats>.findStatMember(statsName: String, memberName: String, kind: String? = null): T? = findStatValue(this, statsName, memberName, kind)
