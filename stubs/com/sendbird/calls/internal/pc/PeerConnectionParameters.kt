// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers (PeerConnectionClient.createParameters builds it, PeerConnection reads it).
package com.sendbird.calls.internal.pc

/** The media settings one PeerConnection is created with. */
internal class PeerConnectionParameters(
    val isVideoCall: Boolean,
    val videoFps: Int,
    val videoCodec: String,
    val isHardwareVideoCodec: Boolean,
    val isFlexfecEnabled: Boolean,
    val audioStartBitrate: Int,
    val audioCodec: String,
    val isAudioProcessingDisabled: Boolean,
    val isOpenSlEsEnabled: Boolean,
    val isHardwareAecDisabled: Boolean,
    val isAgcDisabled: Boolean,
    val isHardwareNsDisabled: Boolean,
    val isRtcEventLogEnabled: Boolean,
    private val audioDirection: Direction,
    private val videoDirection: Direction
) {
    fun audioDirection(): Direction = audioDirection

    fun videoDirection(): Direction = videoDirection
}
