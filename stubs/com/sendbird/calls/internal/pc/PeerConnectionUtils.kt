// Stand-in for the calls SDK's peer-connection helpers that the tree's copy of the SDK lacks
// (top-level functions of com.sendbird.calls.internal.pc); written from their caller PeerConnection:
// field trials, SDP constraints, codec preference in the SDP, default capture size.
package com.sendbird.calls.internal.pc

import org.webrtc.MediaConstraints
import org.webrtc.SessionDescription

/** The capture size used until a call adapts it. */
internal fun defaultResolution(): Resolution = Resolution.get720p()

/** WebRTC field trials for these parameters. */
internal fun getFieldTrials(parameters: PeerConnectionParameters): String =
    if (parameters.isFlexfecEnabled) "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/" else ""

/** Offer/answer constraints: receive audio and video; restart ICE when asked. */
internal fun createSdpConstraints(iceRestart: Boolean): MediaConstraints = MediaConstraints().apply {
    mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
    mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
    if (iceRestart) mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
}

/** The codec name as it appears in the SDP's rtpmap lines. */
internal fun preferredVideoCodec(parameters: PeerConnectionParameters): String = when (parameters.videoCodec) {
    "VP9" -> "VP9"
    "AV1" -> "AV1"
    "H264 Baseline", "H264 High", "H264" -> "H264"
    else -> "VP8"
}

internal fun createSessionDescription(type: SessionDescription.Type, description: String): SessionDescription =
    SessionDescription(type, description)

/**
 * Moves the payload types of [codec] to the front of the audio or video m-line, so the other side
 * picks it first. The SDP is returned unchanged when the m-line or the codec is absent.
 */
internal fun preferCodec(sdp: String, codec: String, isAudio: Boolean): String {
    val lines = sdp.split("\r\n").toMutableList()
    val mediaPrefix = if (isAudio) "m=audio " else "m=video "
    val mLineIndex = lines.indexOfFirst { it.startsWith(mediaPrefix) }
    if (mLineIndex < 0) return sdp
    val rtpmap = Regex("^a=rtpmap:(\\d+) " + Regex.escape(codec) + "(/\\d+)+\\s*$")
    val codecPayloadTypes = lines.mapNotNull { rtpmap.find(it)?.groupValues?.get(1) }
    if (codecPayloadTypes.isEmpty()) return sdp
    val parts = lines[mLineIndex].split(" ")
    if (parts.size <= 3) return sdp
    val header = parts.subList(0, 3)
    val rest = parts.subList(3, parts.size).filter { it !in codecPayloadTypes }
    lines[mLineIndex] = (header + codecPayloadTypes + rest).joinToString(" ")
    return lines.joinToString("\r\n")
}

/**
 * The SDK's own WebRTC build hands played-out (remote) audio to a callback; the served
 * stream-webrtc-android 1.1.3 has no such hook, so remote samples are not delivered and the builder
 * is returned as it is.
 */
internal fun org.webrtc.audio.JavaAudioDeviceModule.Builder.setRemoteSamplesReadyCallback(
    callback: org.webrtc.audio.JavaAudioDeviceModule.SamplesReadyCallback
): org.webrtc.audio.JavaAudioDeviceModule.Builder = this
