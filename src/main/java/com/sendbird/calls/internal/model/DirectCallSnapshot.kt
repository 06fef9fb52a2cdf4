/*
 * Gson target for a call snapshot: custom items, recording state, and audio and video flags that
 * default to true when the JSON omits them.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class DirectCallSnapshot {
    @SerializedName("custom_items") var customItems: CustomItemSnapshot? = null
        private set
    @SerializedName("recording") var recording: RecordingSnapshot? = null
        private set
    @SerializedName("is_audio_enabled") val isAudioEnabled = true
    @SerializedName("is_video_enabled") val isVideoEnabled = true
}
