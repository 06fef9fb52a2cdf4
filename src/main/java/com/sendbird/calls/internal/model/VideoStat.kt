/*
 * Turns one WebRTC stats report into a snapshot of video quality, reading members from inbound and
 * outbound RTP, sender and receiver track, video source and remote-inbound reports. Each snapshot
 * keeps the one taken before it: per-interval packet counts are derived using the previous totals,
 * and the loss rate comes from the difference between the two. add and subtract fold another
 * snapshot into this one in place. Counters go through the add and subtract helpers, codec and
 * quality-limitation reason take the newest non-null value, and sizes, frame rate and rtt become
 * averages weighted by their sample counts. toJson then writes the measured values under
 * snake_case keys.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.internal.util.addBigInteger
import com.sendbird.calls.internal.util.addDouble
import com.sendbird.calls.internal.util.addInt
import com.sendbird.calls.internal.util.addLong
import com.sendbird.calls.internal.util.deltaInt
import com.sendbird.calls.internal.util.deltaLong
import com.sendbird.calls.internal.util.divideDouble
import com.sendbird.calls.internal.util.divideInt
import com.sendbird.calls.internal.util.divideLong
import com.sendbird.calls.internal.util.multiplyDouble
import com.sendbird.calls.internal.util.multiplyInt
import com.sendbird.calls.internal.util.multiplyLong
import com.sendbird.calls.internal.util.setJsonValue
import com.sendbird.calls.internal.util.subtractBigInteger
import com.sendbird.calls.internal.util.subtractDouble
import com.sendbird.calls.internal.util.subtractInt
import com.sendbird.calls.internal.util.subtractLong
import com.sendbird.calls.shadow.com.google.gson.JsonObject
import org.webrtc.RTCStats
import java.math.BigInteger

/**
 * stats is only read during init. previous is null for a first snapshot and otherwise stays
 * referenced for this object's lifetime, so a series of snapshots forms a chain back to the first.
 */
internal class VideoStat(
    stats: Map<String, RTCStats>,
    private val previous: VideoStat?
) {

    // from RTCInboundRTPVideoStream
    var codec: String? = null
        private set
    /**
     * Values are held as read from the report, so WebRTC counters here are cumulative since the
     * stream began; they are nullable so a missing reading can be kept as null.
     */
    private var firCount: Long? = null
    private var pliCount: Long? = null
    private var nackCount: Long? = null
    private var qpSum: BigInteger? = null
    private var bytesReceived: BigInteger? = null
    /**
     * totalPacketsReceived keeps the cumulative counter, packetsReceived holds the per-interval
     * value derived in init, and packetsLostRate works from the totals only.
     */
    private var totalPacketsReceived: Long? = null
    private var packetsReceived: Long? = null
    private var headerBytesReceived: BigInteger? = null
    /**
     * Int, unlike the Long packet counters, so merges must use the Int helpers for both
     * lost-packet fields.
     */
    private var totalPacketsLost: Int? = null
    private var packetsLost: Int? = null
    private var framesDecoded: Long? = null
    private var keyFramesDecoded: Long? = null
    var totalInterFrameDelay: Double? = null
        private set
    private var totalSquaredInterFrameDelay: Double? = null
    var totalDecodeTime: Double? = null
        private set
    // from RTCMediaStreamTrack_receiver
    var receivedFrameWidth: Long? = null
        private set
    /**
     * Each count field is 1 when its value was read at init and 0 otherwise; merges sum them, so a
     * count tells how many snapshots stand behind the averaged value and serves as its weight.
     */
    private var receivedFrameWidthCount: Int = 0
    var receivedFrameHeight: Long? = null
        private set
    private var receivedFrameHeightCount: Int = 0
    private var framesReceived: Long? = null
    private var framesDropped: Long? = null
    var freezeCount: Long? = null
        private set
    private var pauseCount: Long? = null
    var jitterBufferDelay: Double? = null
        private set
    var jitterBufferEmittedCount: BigInteger? = null
        private set
    var totalFreezesDuration: Double? = null
        private set
    private var totalPausesDuration: Double? = null
    var totalFramesDuration: Double? = null
        private set
    private var sumOfSquaredFramesDuration: Double? = null

    // from RTCMediaStreamTrack_sender
    var sentFrameWidth: Long? = null
        private set
    private var sentFrameWidthCount: Int = 0
    var sentFrameHeight: Long? = null
        private set
    private var sentFrameHeightCount: Int = 0
    // from RTCVideoSource
    var videoSourceWidth: Long? = null
        private set
    private var videoSourceWidthCount: Int = 0
    var videoSourceHeight: Long? = null
        private set
    private var videoSourceHeightCount: Int = 0
    var videoSourceFramesPerSecond: Double? = null
        private set
    private var videoSourceFramesPerSecondCount: Int = 0
    // from RTCOutboundRTPVideoStream
    private var totalPacketsSent: Long? = null
    private var retransmittedPacketsSent: BigInteger? = null
    private var qualityLimitationReason: String? = null
    private var qualityLimitationResolutionChanges: Long? = null
    // from RTCRemoteInboundRtpVideoStream
    var rtt: Int? = null
        private set
    private var rttCount: Int = 0

    /**
     * Each member is read once; order matters only where a value is derived from another field, as
     * the per-interval packet counts are from their totals.
     */
    init {
        // getCodecMimeType(true) is the only codec source; merges replace it only with a non-null
        // codec from the other snapshot.
        codec = stats.getCodecMimeType(true)
        // from RTCInboundRTPVideoStream
        firCount = stats.findStatValue("RTCInboundRTPVideoStream", "firCount")
        pliCount = stats.findStatValue("RTCInboundRTPVideoStream", "pliCount")
        nackCount = stats.findStatValue("RTCInboundRTPVideoStream", "nackCount")
        qpSum = stats.findStatValue("RTCInboundRTPVideoStream", "qpSum")
        bytesReceived = stats.findStatValue("RTCInboundRTPVideoStream", "bytesReceived")
        totalPacketsReceived = stats.findStatValue("RTCInboundRTPVideoStream", "packetsReceived")
        // The safe call leaves packetsReceived null when the total is absent; otherwise deltaLong
        // is given the previous snapshot's total, which is null for a first snapshot.
        packetsReceived = totalPacketsReceived?.deltaLong(previous?.totalPacketsReceived)
        headerBytesReceived = stats.findStatValue("RTCInboundRTPVideoStream", "headerBytesReceived")
        totalPacketsLost = stats.findStatValue("RTCInboundRTPVideoStream", "packetsLost")
        // Same derivation for lost packets, using the Int helper to match the field type.
        packetsLost = totalPacketsLost?.deltaInt(previous?.totalPacketsLost)
        framesDecoded = stats.findStatValue("RTCInboundRTPVideoStream", "framesDecoded")
        keyFramesDecoded = stats.findStatValue("RTCInboundRTPVideoStream", "keyFramesDecoded")
        totalInterFrameDelay = stats.findStatValue("RTCInboundRTPVideoStream", "totalInterFrameDelay")
        totalSquaredInterFrameDelay = stats.findStatValue("RTCInboundRTPVideoStream", "totalSquaredInterFrameDelay")
        totalDecodeTime = stats.findStatValue("RTCInboundRTPVideoStream", "totalDecodeTime")
        // from RTCMediaStreamTrack_receiver
        receivedFrameWidth = stats.findStatMember("RTCMediaStreamTrack_receiver", "frameWidth", "video")
        // A count of 1 makes a lone snapshot its own average; 0 gives a missing value no weight
        // when merged.
        receivedFrameWidthCount = if (receivedFrameWidth == null) 0 else 1
        receivedFrameHeight = stats.findStatMember("RTCMediaStreamTrack_receiver", "frameHeight", "video")
        receivedFrameHeightCount = if (receivedFrameHeight == null) 0 else 1
        framesReceived = stats.findStatMember("RTCMediaStreamTrack_receiver", "framesReceived", "video")
        framesDropped = stats.findStatMember("RTCMediaStreamTrack_receiver", "framesDropped", "video")
        freezeCount = stats.findStatMember("RTCMediaStreamTrack_receiver", "freezeCount", "video")
        pauseCount = stats.findStatMember("RTCMediaStreamTrack_receiver", "pauseCount", "video")
        jitterBufferDelay = stats.findStatMember("RTCMediaStreamTrack_receiver", "jitterBufferDelay", "video")
        jitterBufferEmittedCount = stats.findStatMember("RTCMediaStreamTrack_receiver", "jitterBufferEmittedCount", "video")
        totalFreezesDuration = stats.findStatMember("RTCMediaStreamTrack_receiver", "totalFreezesDuration", "video")
        totalPausesDuration = stats.findStatMember("RTCMediaStreamTrack_receiver", "totalPausesDuration", "video")
        totalFramesDuration = stats.findStatMember("RTCMediaStreamTrack_receiver", "totalFramesDuration", "video")
        sumOfSquaredFramesDuration = stats.findStatMember("RTCMediaStreamTrack_receiver", "sumOfSquaredFramesDuration", "video")
        // from RTCMediaStreamTrack_sender
        sentFrameWidth = stats.findStatMember("RTCMediaStreamTrack_sender", "frameWidth", "video")
        sentFrameWidthCount = if (sentFrameWidth == null) 0 else 1
        sentFrameHeight = stats.findStatMember("RTCMediaStreamTrack_sender", "frameHeight", "video")
        sentFrameHeightCount = if (sentFrameHeight == null) 0 else 1
        // from RTCVideoSource
        videoSourceWidth = stats.findStatValue("RTCVideoSource", "width")
        videoSourceWidthCount = if (videoSourceWidth == null) 0 else 1
        videoSourceHeight = stats.findStatValue("RTCVideoSource", "height")
        videoSourceHeightCount = if (videoSourceHeight == null) 0 else 1
        videoSourceFramesPerSecond = stats.findStatValue("RTCVideoSource", "framesPerSecond")
        videoSourceFramesPerSecondCount = if (videoSourceFramesPerSecond == null) 0 else 1
        // from RTCOutboundRTPVideoStream
        totalPacketsSent = stats.findStatValue("RTCOutboundRTPVideoStream", "packetsSent")
        retransmittedPacketsSent = stats.findStatValue("RTCOutboundRTPVideoStream", "retransmittedPacketsSent")
        qualityLimitationReason = stats.findStatValue("RTCOutboundRTPVideoStream", "qualityLimitationReason")
        qualityLimitationResolutionChanges = stats.findStatValue("RTCOutboundRTPVideoStream", "qualityLimitationResolutionChanges")
        // from RTCRemoteInboundRtpVideoStream
        rtt = stats.findStatValue<Double>("RTCRemoteInboundRtpVideoStream", "roundTripTime")?.let { (it * 1000).toInt() }
        rttCount = if (rtt == null) 0 else 1
    }

    /**
     * Updates this object in place from stat, which is only read; isAdd picks the add or subtract
     * helper for each summed field.
     */
    private fun mergeStats(isAdd: Boolean, stat: VideoStat) {
        // The non-null value from stat wins, else the current one stays: merging a stat whose
        // codec is null keeps this snapshot's codec.
        codec = stat.codec ?: codec
        firCount = if (isAdd) firCount.addLong(stat.firCount) else firCount.subtractLong(stat.firCount)
        pliCount = if (isAdd) pliCount.addLong(stat.pliCount) else pliCount.subtractLong(stat.pliCount)
        nackCount = if (isAdd) nackCount.addLong(stat.nackCount) else nackCount.subtractLong(stat.nackCount)
        // qpSum and the byte counters are BigInteger, so they use the BigInteger helpers; each
        // helper must match its field's type.
        qpSum = if (isAdd) qpSum.addBigInteger(stat.qpSum) else qpSum.subtractBigInteger(stat.qpSum)
        bytesReceived = if (isAdd) bytesReceived.addBigInteger(stat.bytesReceived) else bytesReceived.subtractBigInteger(stat.bytesReceived)
        totalPacketsReceived = if (isAdd) totalPacketsReceived.addLong(stat.totalPacketsReceived) else totalPacketsReceived.subtractLong(stat.totalPacketsReceived)
        headerBytesReceived = if (isAdd) headerBytesReceived.addBigInteger(stat.headerBytesReceived) else headerBytesReceived.subtractBigInteger(stat.headerBytesReceived)
        totalPacketsLost = if (isAdd) totalPacketsLost.addInt(stat.totalPacketsLost) else totalPacketsLost.subtractInt(stat.totalPacketsLost)
        framesDecoded = if (isAdd) framesDecoded.addLong(stat.framesDecoded) else framesDecoded.subtractLong(stat.framesDecoded)
        keyFramesDecoded = if (isAdd) keyFramesDecoded.addLong(stat.keyFramesDecoded) else keyFramesDecoded.subtractLong(stat.keyFramesDecoded)
        totalInterFrameDelay = if (isAdd) totalInterFrameDelay.addDouble(stat.totalInterFrameDelay) else totalInterFrameDelay.subtractDouble(stat.totalInterFrameDelay)
        totalSquaredInterFrameDelay = if (isAdd) totalSquaredInterFrameDelay.addDouble(stat.totalSquaredInterFrameDelay) else totalSquaredInterFrameDelay.subtractDouble(stat.totalSquaredInterFrameDelay)
        totalDecodeTime = if (isAdd) totalDecodeTime.addDouble(stat.totalDecodeTime) else totalDecodeTime.subtractDouble(stat.totalDecodeTime)
        framesReceived = if (isAdd) framesReceived.addLong(stat.framesReceived) else framesReceived.subtractLong(stat.framesReceived)
        framesDropped = if (isAdd) framesDropped.addLong(stat.framesDropped) else framesDropped.subtractLong(stat.framesDropped)
        freezeCount = if (isAdd) freezeCount.addLong(stat.freezeCount) else freezeCount.subtractLong(stat.freezeCount)
        pauseCount = if (isAdd) pauseCount.addLong(stat.pauseCount) else pauseCount.subtractLong(stat.pauseCount)
        jitterBufferDelay = if (isAdd) jitterBufferDelay.addDouble(stat.jitterBufferDelay) else jitterBufferDelay.subtractDouble(stat.jitterBufferDelay)
        jitterBufferEmittedCount = if (isAdd) jitterBufferEmittedCount.addBigInteger(stat.jitterBufferEmittedCount) else jitterBufferEmittedCount.subtractBigInteger(stat.jitterBufferEmittedCount)
        totalFreezesDuration = if (isAdd) totalFreezesDuration.addDouble(stat.totalFreezesDuration) else totalFreezesDuration.subtractDouble(stat.totalFreezesDuration)
        totalPausesDuration = if (isAdd) totalPausesDuration.addDouble(stat.totalPausesDuration) else totalPausesDuration.subtractDouble(stat.totalPausesDuration)
        totalFramesDuration = if (isAdd) totalFramesDuration.addDouble(stat.totalFramesDuration) else totalFramesDuration.subtractDouble(stat.totalFramesDuration)
        sumOfSquaredFramesDuration = if (isAdd) sumOfSquaredFramesDuration.addDouble(stat.sumOfSquaredFramesDuration) else sumOfSquaredFramesDuration.subtractDouble(stat.sumOfSquaredFramesDuration)
        totalPacketsSent = if (isAdd) totalPacketsSent.addLong(stat.totalPacketsSent) else totalPacketsSent.subtractLong(stat.totalPacketsSent)
        retransmittedPacketsSent = if (isAdd) retransmittedPacketsSent.addBigInteger(stat.retransmittedPacketsSent) else retransmittedPacketsSent.subtractBigInteger(stat.retransmittedPacketsSent)
        // Like codec, the reason is a label, so it is replaced rather than summed.
        qualityLimitationReason = stat.qualityLimitationReason ?: qualityLimitationReason
        qualityLimitationResolutionChanges = if (isAdd) qualityLimitationResolutionChanges.addLong(stat.qualityLimitationResolutionChanges) else qualityLimitationResolutionChanges.subtractLong(stat.qualityLimitationResolutionChanges)

        // The per-interval counts derived in init are combined with the same helpers as the
        // totals.
        packetsLost = if (isAdd) packetsLost.addInt(stat.packetsLost) else packetsLost.subtractInt(stat.packetsLost)
        packetsReceived = if (isAdd) packetsReceived.addLong(stat.packetsReceived) else packetsReceived.subtractLong(stat.packetsReceived)

        // values combined by their sample counts
        receivedFrameWidth = receivedFrameWidth.multiplyLong(receivedFrameWidthCount).addLong(stat.receivedFrameWidth.multiplyLong(stat.receivedFrameWidthCount)).divideLong(receivedFrameWidthCount + stat.receivedFrameWidthCount)
        receivedFrameWidthCount += stat.receivedFrameWidthCount
        receivedFrameHeight = receivedFrameHeight.multiplyLong(receivedFrameHeightCount).addLong(stat.receivedFrameHeight.multiplyLong(stat.receivedFrameHeightCount)).divideLong(receivedFrameHeightCount + stat.receivedFrameHeightCount)
        receivedFrameHeightCount += stat.receivedFrameHeightCount
        sentFrameWidth = sentFrameWidth.multiplyLong(sentFrameWidthCount).addLong(stat.sentFrameWidth.multiplyLong(stat.sentFrameWidthCount)).divideLong(sentFrameWidthCount + stat.sentFrameWidthCount)
        sentFrameWidthCount += stat.sentFrameWidthCount
        sentFrameHeight = sentFrameHeight.multiplyLong(sentFrameHeightCount).addLong(stat.sentFrameHeight.multiplyLong(stat.sentFrameHeightCount)).divideLong(sentFrameHeightCount + stat.sentFrameHeightCount)
        sentFrameHeightCount += stat.sentFrameHeightCount
        videoSourceWidth = videoSourceWidth.multiplyLong(videoSourceWidthCount).addLong(stat.videoSourceWidth.multiplyLong(stat.videoSourceWidthCount)).divideLong(videoSourceWidthCount + stat.videoSourceWidthCount)
        videoSourceWidthCount += stat.videoSourceWidthCount
        videoSourceHeight = videoSourceHeight.multiplyLong(videoSourceHeightCount).addLong(stat.videoSourceHeight.multiplyLong(stat.videoSourceHeightCount)).divideLong(videoSourceHeightCount + stat.videoSourceHeightCount)
        videoSourceHeightCount += stat.videoSourceHeightCount
        // Frame rate uses the Double helpers but the same Int counts as weights.
        videoSourceFramesPerSecond = videoSourceFramesPerSecond.multiplyDouble(videoSourceFramesPerSecondCount).addDouble(stat.videoSourceFramesPerSecond.multiplyDouble(stat.videoSourceFramesPerSecondCount)).divideDouble(videoSourceFramesPerSecondCount + stat.videoSourceFramesPerSecondCount)
        videoSourceFramesPerSecondCount += stat.videoSourceFramesPerSecondCount
        // rtt is averaged the same way with Int helpers: 40 over 3 samples merged with 80 over 1
        // gives (120 + 80) / 4 = 50.
        rtt = rtt.multiplyInt(rttCount).addInt(stat.rtt.multiplyInt(stat.rttCount)).divideInt(rttCount + stat.rttCount)
        rttCount += stat.rttCount
    }

    /**
     * Calls mergeStats with isAdd false; it changes this object and returns Unit.
     */
    fun subtract(stat: VideoStat) = mergeStats(false, stat)

    /**
     * Calls mergeStats with isAdd true, changing this object in place.
     */
    fun add(stat: VideoStat) = mergeStats(true, stat)

    /**
     * Computed on each read from this object's current totals minus previous's totals, using 0
     * when previous or its total is null; it does not use the packetsLost or packetsReceived
     * fields. Because merges change the totals, the result after add or subtract reflects the
     * merged totals. Example: lost 5 then 8 and received 100 then 197 give 3 / (3 + 97) * 100 =
     * 3.0 percent.
     */
    val packetsLostRate: Double? get() {
        val packetsLost = totalPacketsLost?.minus(previous?.totalPacketsLost ?: 0)
            ?: return null
        val packetsReceived = totalPacketsReceived?.minus(previous?.totalPacketsReceived ?: 0L)
            ?: return null
        // A negative difference, where the current total is below the previous one, yields null
        // instead of a negative rate.
        if (packetsLost < 0 || packetsReceived < 0) return null

        val rate = packetsLost.toDouble() / (packetsLost + packetsReceived) * 100
        // With no packets lost or received in the interval the division is 0.0 / 0, which is NaN,
        // so 0.0 is returned.
        return if (rate.isNaN()) 0.0 else rate
    }

    /**
     * Writes the measured values under snake_case keys through setJsonValue, but not the sample
     * counts; packets_lost_rate is computed at this call, so it reflects any add or subtract done
     * before.
     */
    fun toJson(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.setJsonValue("codec", codec)
        jsonObject.setJsonValue("fir_count", firCount)
        jsonObject.setJsonValue("pli_count", pliCount)
        jsonObject.setJsonValue("nack_count", nackCount)
        jsonObject.setJsonValue("qp_sum", qpSum)
        jsonObject.setJsonValue("bytes_received", bytesReceived)
        jsonObject.setJsonValue("total_packets_received", totalPacketsReceived)
        jsonObject.setJsonValue("packets_received", packetsReceived)
        jsonObject.setJsonValue("header_bytes_received", headerBytesReceived)
        jsonObject.setJsonValue("total_packets_lost", totalPacketsLost)
        jsonObject.setJsonValue("packets_lost", packetsLost)
        jsonObject.setJsonValue("frames_decoded", framesDecoded)
        jsonObject.setJsonValue("key_frames_decoded", keyFramesDecoded)
        jsonObject.setJsonValue("total_inter_frame_delay", totalInterFrameDelay)
        jsonObject.setJsonValue("total_squared_inter_frame_delay", totalSquaredInterFrameDelay)
        jsonObject.setJsonValue("total_decode_time", totalDecodeTime)
        jsonObject.setJsonValue("received_frame_width", receivedFrameWidth)
        jsonObject.setJsonValue("received_frame_height", receivedFrameHeight)
        jsonObject.setJsonValue("frames_received", framesReceived)
        jsonObject.setJsonValue("frames_dropped", framesDropped)
        jsonObject.setJsonValue("freeze_count", freezeCount)
        jsonObject.setJsonValue("pause_count", pauseCount)
        jsonObject.setJsonValue("jitter_buffer_delay", jitterBufferDelay)
        jsonObject.setJsonValue("jitter_buffer_emitted_count", jitterBufferEmittedCount)
        jsonObject.setJsonValue("total_freezes_duration", totalFreezesDuration)
        jsonObject.setJsonValue("total_pauses_duration", totalPausesDuration)
        jsonObject.setJsonValue("total_frames_duration", totalFramesDuration)
        jsonObject.setJsonValue("sum_of_squared_frames_duration", sumOfSquaredFramesDuration)
        jsonObject.setJsonValue("sent_frame_width", sentFrameWidth)
        jsonObject.setJsonValue("sent_frame_height", sentFrameHeight)
        jsonObject.setJsonValue("video_source_width", videoSourceWidth)
        jsonObject.setJsonValue("video_source_height", videoSourceHeight)
        jsonObject.setJsonValue("video_source_frames_per_second", videoSourceFramesPerSecond)
        jsonObject.setJsonValue("total_packets_sent", totalPacketsSent)
        jsonObject.setJsonValue("retransmitted_packets_sent", retransmittedPacketsSent)
        jsonObject.setJsonValue("quality_limitation_reason", qualityLimitationReason)
        jsonObject.setJsonValue("quality_limitation_resolution_changes", qualityLimitationResolutionChanges)
        jsonObject.setJsonValue("rtt", rtt)
        jsonObject.setJsonValue("packets_lost_rate", packetsLostRate)
        return jsonObject
    }
}
