/*
 * POSTs WebRTC statistics to /v1/sdk/logs. body sets log_group to a fixed name and fills log_data
 * with the common stats, adding audio and video objects only when those stats are non-null.
 * Responses map to StatsLogResponse.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod

import com.sendbird.calls.internal.model.AudioStat
import com.sendbird.calls.internal.model.CommonStat
import com.sendbird.calls.internal.model.VideoStat
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class StatsLogRequest(
    private val commonStat: CommonStat,
    private val audioStat: AudioStat?,
    private val videoStat: VideoStat?
) : ApiRequest, Respondable<StatsLogResponse> {
    override val url = "/v1/sdk/logs"
    override val method = HttpRequestMethod.POST
    private val authRequired = true

    override val responseClass: Class<StatsLogResponse> get() {
        return StatsLogResponse::class.java
    }

    override val isFinished: Boolean get() {
        return authRequired
    }

    /**
     * Rebuilt on every read. For example, with audioStat null and videoStat set, log_data gets a
     * video key but no audio key.
     */
    override val body: String get() {
        return JsonObject().apply {
            addProperty("log_group", "sdk_webrtc_statistics_v1.1")
            val logData = commonStat.toJsonObject()
            audioStat?.let {
                logData.add("audio", audioStat.toJsonObject())
            }
            videoStat?.let{
                logData.add("video", videoStat.toJson())
            }
            add("log_data", logData)
        }.let(CommandFactory.gson::toJson)
    }
}
