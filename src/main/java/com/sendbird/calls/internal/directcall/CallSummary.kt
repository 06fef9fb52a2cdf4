/*
 * Collects one call connection's identity, timing, reconnection count and media statistics, and
 * turns them into a JSON payload. `updateStats` folds each stats sample into the running audio and
 * video accumulators. `merge` folds another summary into this one. Merging in list order lets
 * later non-null scalars win while reconnection counts add up. `toJson` reads the final state, so
 * it should run after all updates and merges.
 */
package com.sendbird.calls.internal.directcall

import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.internal.model.AudioStat
import com.sendbird.calls.internal.model.CommonStat
import com.sendbird.calls.internal.model.VideoStat
import com.sendbird.calls.internal.util.putIfNotNull
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class CallSummary() {
    var callId: String? = null
    var userRole: DirectCallUserRole? = null
    /**
     * Both timings are null until the stats manager records them for this connection.
     */
    var pdd: Long? = null
    var setupTime: Long? = null
    var reconnectionCount: Int = 0

    private var commonStat: CommonStat? = null
    /**
     * Starts from an empty map with no prior stat and only grows through `add`, so it accumulates
     * across samples and merges.
     */
    private val audioStat = AudioStat(emptyMap(), null)
    val videoStat = VideoStat(emptyMap(), null)

    /**
     * Scalars use last-non-null-wins, so merging summaries A then B keeps A's `pdd` only when B's
     * is null.
     */
    fun merge(callSummary: CallSummary) {
        // `commonStat` is replaced rather than combined, so only the latest connection's transport
        // and network type reach the JSON.
        commonStat = callSummary.commonStat ?: commonStat
        audioStat.add(callSummary.audioStat)
        videoStat.add(callSummary.videoStat)

        callId = callSummary.callId ?: callId
        userRole = callSummary.userRole ?: userRole
        pdd = callSummary.pdd ?: pdd
        setupTime = callSummary.setupTime ?: setupTime
        // Counts are summed: merging summaries with 1 and 2 reconnections into a fresh one gives
        // 3.
        reconnectionCount += callSummary.reconnectionCount
    }

    fun toJson(): JsonObject {
        return JsonObject().apply {
            putIfNotNull("pdd", pdd)
            putIfNotNull("setup_time", setupTime)
            // `reconnectionCount` is a non-null Int, so it is always passed here, unlike the
            // nullable values.
            putIfNotNull("reconnection_count", reconnectionCount)
            putIfNotNull("transport_info_candidate_type", commonStat?.transportInfo?.candidateType)
            putIfNotNull("network_type", commonStat?.networkType)

            putIfNotNull("audio_codec", audioStat.codec)
            putIfNotNull("audio_mos", audioStat.mos)
            putIfNotNull("audio_packets_lost_rate", audioStat.packetsLostRate)
            putIfNotNull("audio_rtt", audioStat.rtt)

            putIfNotNull("video_codec", videoStat.codec)
            putIfNotNull("video_freeze_count", videoStat.freezeCount)
            putIfNotNull("video_jitter_buffer_delay", videoStat.jitterBufferDelay)
            putIfNotNull("video_jitter_buffer_emitted_count", videoStat.jitterBufferEmittedCount)
            putIfNotNull("video_packets_lost_rate", videoStat.packetsLostRate)
            putIfNotNull("video_received_frame_height", videoStat.receivedFrameHeight)
            putIfNotNull("video_received_frame_width", videoStat.receivedFrameWidth)
            putIfNotNull("video_rtt", videoStat.rtt)
            putIfNotNull("video_sent_frame_height", videoStat.sentFrameHeight)
            putIfNotNull("video_sent_frame_width", videoStat.sentFrameWidth)
            putIfNotNull("video_total_decode_time", videoStat.totalDecodeTime)
            putIfNotNull("video_total_frames_duration", videoStat.totalFramesDuration)
            putIfNotNull("video_total_freezes_duration", videoStat.totalFreezesDuration)
            putIfNotNull("video_total_inter_frame_delay", videoStat.totalInterFrameDelay)
            putIfNotNull("video_source_frames_per_second", videoStat.videoSourceFramesPerSecond)
            putIfNotNull("video_source_height", videoStat.videoSourceHeight)
            putIfNotNull("video_source_width", videoStat.videoSourceWidth)
        }
    }

    /**
     * The common stat is overwritten on every sample, but audio and video keep accumulating. Video
     * is skipped when the caller passes null, which happens when video is not enabled.
     */
    fun updateStats(commonStat: CommonStat, audioStat: AudioStat, videoStat: VideoStat?) {
        this.commonStat = commonStat
        this.audioStat.add(audioStat)
        if (videoStat != null) {
            this.videoStat.add(videoStat)
        }
    }
}
