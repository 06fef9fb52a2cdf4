/*
 * Acts as the WebRTC stats callback for a direct call, turning each delivered report into common,
 * audio and video stats. It keeps one `CallSummary` per connection, with the last entry as the
 * current one that timing, role and reconnection updates write to. It sends a connected request
 * once, when transport info and a call id first appear. It sends buffered stats logs every
 * `logIntervalMs` worth of reports, and `sendCallSummary` merges all summaries into one request.
 * Every public mutator is synchronized on this instance.
 */
package com.sendbird.calls.internal.directcall

import android.content.Context
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.StatsLogRequest
import com.sendbird.calls.internal.command.directcall.CallSummaryRequest
import com.sendbird.calls.internal.command.directcall.ConnectedRequest
import com.sendbird.calls.internal.model.AudioStat
import com.sendbird.calls.internal.model.CommonStat
import com.sendbird.calls.internal.model.VideoStat
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport

internal class StatsManager(
    val context: Context,
    private val commandSender: CommandSender,
    private val intervalMs: Int,
    private val logIntervalMs: Int
) : RTCStatsCollectorCallback {
    var callId: String? = null
        set(value) {
            // Changing the id also retags the current summary, so a summary created before the id
            // was known still reports under it.
            callSummaries.lastOrNull()?.callId = value; field = value
        }
    var videoEnabled: Boolean? = null
    var peerId: String? = null
    var localUserId: String? = null
    var userRole: DirectCallUserRole? = null
        private set
    /**
     * Each new report's stat is built with the previous one as its prior; `startCallSummary`
     * resets both to null.
     */
    var audioStat: AudioStat? = null
    var videoStat: VideoStat? = null
    /**
     * This is passed through in the connected request.
     */
    var isReconnecting: Boolean = false

    /**
     * Once true, this instance sends no further connected requests.
     */
    private var connectedSent = false
    private var statsCount = 0
    private val audioStatsBuffer = mutableListOf<AudioStat>()
    private val videoStatsBuffer = mutableListOf<VideoStat>()

    /**
     * Only the last entry receives updates; earlier entries are frozen until they are merged.
     */
    private val callSummaries = mutableListOf<CallSummary>()
    private var pddStartTime: Long = 0L
    private var setupStartTime: Long = 0L

    @Synchronized
    fun startCallSummary() {
        // Clearing the priors keeps the new connection's first stats from being derived from the
        // previous connection's values.
        audioStat = null
        videoStat = null
        callSummaries.add(CallSummary().also { it.callId = callId })
    }

    @Synchronized
    fun sendCallSummary(shouldSend: Boolean) {
        // Summaries are cleared whether or not they are sent. The merged one starts with this call's id, so a call
        // that ended before any connection (declined) still reports under its own id.
        val mergedCallSummary = CallSummary().also { it.callId = callId }
        // Merging in creation order lets the latest connection's non-null values win while
        // reconnection counts add up.
        callSummaries.forEach {
            mergedCallSummary.merge(it)
        }
        if (shouldSend) {
            commandSender.send(CallSummaryRequest(mergedCallSummary), null)
        }
        callSummaries.clear()
    }

    @Synchronized
    fun countReconnection() {
        // When no summary exists yet, the reconnection is not counted.
        callSummaries.lastOrNull()?.let { it.reconnectionCount++ }
    }

    @Synchronized
    fun recordSetupTime() {
        val currentCallSummary = callSummaries.lastOrNull() ?: return
        // The setup time is the elapsed time since `markSetupStart`: a start at 1000 and a record
        // at 1450 give 450.
        currentCallSummary.setupTime = System.currentTimeMillis() - setupStartTime
    }

    @Synchronized
    fun markSetupStart() {
        setupStartTime = System.currentTimeMillis()
    }

    private var lastReportTimestamp: Double = 0.0 // Timestamp of the last handled report, in microseconds
    @Synchronized
    override fun onStatsDelivered(statsReport: RTCStatsReport?) {
        // Reports older than the last one handled are dropped, while equal timestamps pass. A null
        // report is compared as 0.0.
        if (lastReportTimestamp > (statsReport?.timestampUs ?: 0.0)) {
            return
        }

        lastReportTimestamp = statsReport?.timestampUs ?: 0.0

        val statsMap = statsReport?.statsMap ?: return

        // Only reports with a stats map count toward the logging interval.
        statsCount++

        val commonStat =
            CommonStat(
                context,
                statsMap,
                callId,
                videoEnabled,
                peerId,
                localUserId,
                userRole
            )

        val newAudioStat = AudioStat(statsMap, audioStat)
        // Video stats are built only when `videoEnabled` is exactly true; null or false produces
        // none.
        val newVideoStat = if (videoEnabled == true) VideoStat(statsMap, videoStat) else null

        // If transport info or the call id is still missing, nothing is sent and the next report
        // tries again.
        if (!connectedSent) {
            commonStat.transportInfo?.let { transportInfo ->
                callId?.let {
                    val request = ConnectedRequest(
                        it,
                        transportInfo.toIceConnection(),
                        isReconnecting
                    )
                    commandSender.send(request, null)
                    connectedSent = true
                }
            }
        }

        // These are stored after construction so the next report chains from this sample.
        audioStat = newAudioStat
        videoStat = newVideoStat

        callSummaries.lastOrNull()?.updateStats(commonStat, newAudioStat, newVideoStat)

        audioStatsBuffer.add(newAudioStat)
        newVideoStat?.let { videoStatsBuffer.add(it) }

        // With `intervalMs` 1000 and `logIntervalMs` 5000, every fifth counted report flushes the
        // buffers.
        if (intervalMs * statsCount >= logIntervalMs) {
            statsCount = 0
            val accumulatedAudioStat = AudioStat(emptyMap(), null)
            val accumulatedVideoStat = VideoStat(emptyMap(), null)
            audioStatsBuffer.forEach(accumulatedAudioStat::add)
            videoStatsBuffer.forEach(accumulatedVideoStat::add)
            commandSender.send(
                StatsLogRequest(
                    commonStat,
                    accumulatedAudioStat,
                    if (videoEnabled == false || videoStatsBuffer.isEmpty()) null else accumulatedVideoStat
                ),
                null
            )
            audioStatsBuffer.clear()
            videoStatsBuffer.clear()
        }
    }

    @Synchronized
    fun markPddStart() {
        pddStartTime = System.currentTimeMillis()
    }

    @Synchronized
    fun recordPdd() {
        // Without a marked start, no post-dial delay is recorded.
        if (pddStartTime == 0L) return

        callSummaries.lastOrNull()?.pdd = System.currentTimeMillis() - pddStartTime
    }

    @Synchronized
    fun updateUserRole(userRole: DirectCallUserRole) {
        this.userRole = userRole
        // The role is also copied into the current summary, so the merged report carries it.
        callSummaries.lastOrNull()?.userRole = userRole
    }
}
