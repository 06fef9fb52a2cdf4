/*
 * Maps a media direction to send/receive capability checks and to WebRTC's transceiver direction.
 */
package com.sendbird.calls.internal.pc

import org.webrtc.RtpTransceiver.RtpTransceiverDirection

enum class Direction(val asString: String) {
    SEND_RECV("sendrecv"),
    SEND_ONLY("sendonly"),
    RECV_ONLY("recvonly"),
    NONE("none");

    fun canReceive(): Boolean {
        return this == SEND_RECV || this == RECV_ONLY
    }

    fun canSend(): Boolean {
        return this == SEND_RECV || this == SEND_ONLY
    }

    /**
     * NONE maps to INACTIVE; asString plays no part in this conversion.
     */
    fun toRtpDirection(): RtpTransceiverDirection {
        return when (this) {
            SEND_RECV -> RtpTransceiverDirection.SEND_RECV
            SEND_ONLY -> RtpTransceiverDirection.SEND_ONLY
            RECV_ONLY -> RtpTransceiverDirection.RECV_ONLY
            NONE -> RtpTransceiverDirection.INACTIVE
        }
    }
}
