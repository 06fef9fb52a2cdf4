/*
 * Holds one audio sample of WebRTC statistics, read from a stats report keyed by stat id, and can
 * fold other samples into it. The constructor reads cumulative counters and, given the previous
 * sample, derives packet counts for the interval. add and subtract both run merge. packetsLostRate
 * and mos are recomputed on every read from the current fields, and toJsonObject writes both raw
 * and derived values.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.internal.util.addBigInteger
import com.sendbird.calls.internal.util.addInt
import com.sendbird.calls.internal.util.addLong
import com.sendbird.calls.internal.util.deltaInt
import com.sendbird.calls.internal.util.deltaLong
import com.sendbird.calls.internal.util.divideInt
import com.sendbird.calls.internal.util.multiplyInt
import com.sendbird.calls.internal.util.putJsonValue
import com.sendbird.calls.internal.util.subtractBigInteger
import com.sendbird.calls.internal.util.subtractInt
import com.sendbird.calls.internal.util.subtractLong
import com.sendbird.calls.shadow.com.google.gson.JsonObject
import java.math.BigInteger
import org.webrtc.RTCStats

/**
 * stat is the previous sample for the same stream and may be null; only its cumulative totals are
 * read, to compute the interval deltas below.
 */
internal class AudioStat(stats: Map<String, RTCStats>, stat: AudioStat?) {
    /**
     * MIME type of the inbound audio stream's codec, or null when the report has no such stream or
     * codec entry.
     */
    var codec = getCodecMimeType(stats, false)
        private set

    // seconds to milliseconds
    private var jitter = findStatValue<Double>(stats, "RTCInboundRTPAudioStream", "jitter")
        ?.let { (it * 1000).toInt() }
    /**
     * 1 when this sample carries a jitter value, else 0, so merge weights each side by how many
     * samples actually had jitter.
     */
    private var jitterCount = if (jitter == null) 0 else 1

    private var totalPacketsLost = findStatValue<Int>(stats, "RTCInboundRTPAudioStream", "packetsLost")
    /**
     * Loss since the previous sample, from deltaInt on this total and the previous one; the !! is
     * needed because a mutable property can't be smart-cast after its null check.
     */
    private var packetsLost = if (totalPacketsLost != null) deltaInt(totalPacketsLost!!, stat?.totalPacketsLost) else null
    
    private var totalPacketsReceived = findStatValue<Long>(stats, "RTCInboundRTPAudioStream", "packetsReceived")
    private var packetsReceived = if (totalPacketsReceived != null) deltaLong(totalPacketsReceived!!, stat?.totalPacketsReceived) else null
    
    private var totalPacketsSent = findStatValue<Long>(stats, "RTCOutboundRTPAudioStream", "packetsSent")
    private var retransmittedPacketsSent = findStatValue<BigInteger>(stats, "RTCOutboundRTPAudioStream", "retransmittedPacketsSent")
    
    // seconds to milliseconds
    var rtt = findStatValue<Double>(stats, "RTCRemoteInboundRtpAudioStream", "roundTripTime")
        ?.let { (it * 1000).toInt() }
        private set
    private var rttCount = if (rtt == null) 0 else 1
    
    /**
     * isAdd chooses the add or subtract helpers for every field. Counters are combined directly.
     * Jitter and rtt are weighted means: each value times its count, combined with the other
     * side's value times count, then divided by the summed counts. The counts are summed
     * afterwards.
     */
    private fun merge(isAdd: Boolean, stat: AudioStat) {
        // Takes stat's codec when it has one, otherwise keeps this one's.
        codec = stat.codec ?: this.codec
        totalPacketsLost = if (isAdd) addInt(totalPacketsLost, stat.totalPacketsLost) else subtractInt(totalPacketsLost, stat.totalPacketsLost)
        totalPacketsReceived = if (isAdd) addLong(totalPacketsReceived, stat.totalPacketsReceived) else subtractLong(totalPacketsReceived, stat.totalPacketsReceived)
        totalPacketsSent = if (isAdd) addLong(totalPacketsSent, stat.totalPacketsSent) else subtractLong(totalPacketsSent, stat.totalPacketsSent)
        retransmittedPacketsSent = if (isAdd) addBigInteger(retransmittedPacketsSent, stat.retransmittedPacketsSent) else subtractBigInteger(retransmittedPacketsSent, stat.retransmittedPacketsSent)

        this.packetsLost = if (isAdd) addInt(packetsLost, stat.packetsLost) else subtractInt(packetsLost, stat.packetsLost)
        this.packetsReceived = if (isAdd) addLong(packetsReceived, stat.packetsReceived) else subtractLong(packetsReceived, stat.packetsReceived)
        
        // jitterCount must still hold this side's old count here, so it is updated only on the
        // next line.
        this.jitter = if (isAdd) divideInt(addInt(multiplyInt(jitter, jitterCount), multiplyInt(stat.jitter, stat.jitterCount)), jitterCount + stat.jitterCount) else divideInt(subtractInt(multiplyInt(jitter, jitterCount), multiplyInt(stat.jitter, stat.jitterCount)), jitterCount + stat.jitterCount)
        jitterCount += stat.jitterCount
        
        this.rtt = if (isAdd) divideInt(addInt(multiplyInt(rtt, rttCount), multiplyInt(stat.rtt, stat.rttCount)), rttCount + stat.rttCount) else divideInt(subtractInt(multiplyInt(rtt, rttCount), multiplyInt(stat.rtt, stat.rttCount)), rttCount + stat.rttCount)
        rttCount += stat.rttCount
    }

    fun subtract(stat: AudioStat) = merge(false, stat)
    
    fun add(stat: AudioStat) = merge(true, stat)

    /**
     * Null unless jitter, rtt and packetsLostRate are all present; rtt is halved with integer
     * division to give the one-way delay, so rtt 101 gives 50.
     */
    val mos: Double?
        get() {
            val jitter = this.jitter ?: return null
            val roundTripTime = this.rtt ?: return null
            val packetsLostRate = this.packetsLostRate ?: return null
            return calculateMos(jitter, roundTripTime / 2, packetsLostRate)
        }

    val packetsLostRate: Double?
        get() {
            val packetsLost = this.packetsLost ?: return null
            val packetsReceived = this.packetsReceived ?: return null
            if (packetsLost < 0 || packetsReceived < 0) return null
            // Percent of the interval's packets that were lost: 5 lost and 95 received give 5 /
            // 100 * 100 = 5.0, while 0 and 0 give 0/0 = NaN, which is returned as 0.0.
            val packetsLostRate = (packetsLost / (packetsLost + packetsReceived).toDouble()) * 100
            return if (packetsLostRate.isNaN()) 0.0 else packetsLostRate
        }

    fun toJsonObject(): JsonObject {
        return JsonObject().apply {
            putJsonValue("codec", this@AudioStat.codec)
            putJsonValue("jitter", this@AudioStat.jitter)
            putJsonValue("total_packets_lost", this@AudioStat.totalPacketsLost)
            putJsonValue("packets_lost", this@AudioStat.packetsLost)
            putJsonValue("total_packets_received", this@AudioStat.totalPacketsReceived)
            putJsonValue("packets_received", this@AudioStat.packetsReceived)
            putJsonValue("total_packets_sent", totalPacketsSent)
            putJsonValue("retransmitted_packets_sent", this@AudioStat.retransmittedPacketsSent)
            putJsonValue("rtt", this@AudioStat.rtt)
            putJsonValue("packets_lost_rate", this@AudioStat.packetsLostRate)
            putJsonValue("mos", this@AudioStat.mos)
        }
    }
}
