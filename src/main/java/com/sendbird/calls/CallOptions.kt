/*
 * Collects per-call settings whose setters are private. Only the audio and video flags can change,
 * through with-methods that mutate this instance and return it for chaining. Every other field
 * keeps its default.
 */
package com.sendbird.calls

class CallOptions {
    var localView: SendBirdVideoView? = null
        private set
    var remoteView: SendBirdVideoView? = null
        private set
    var dialTimeout: Int = 0
        private set
    var reconnectTimeout: Int = 0
        private set
    var retryCount: Int = 0
        private set
    var isAudioEnabled: Boolean = true
        private set
    var isVideoEnabled: Boolean = true
        private set
    var isSpeakerEnabled: Boolean = true
        private set

    /**
     * The change happens in place, so every holder of this same CallOptions sees the new flag.
     */
    fun withVideoEnabled(videoEnabled: Boolean): CallOptions {
        isVideoEnabled = videoEnabled
        return this
    }

    fun withAudioEnabled(audioEnabled: Boolean): CallOptions {
        isAudioEnabled = audioEnabled
        return this
    }
}
