// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// caller Endpoint.createPeerConnectionClient, whose arguments are PeerConnectionClient's constructor's.
package com.sendbird.calls.internal.pc

import android.content.Context
import org.webrtc.EglBase

internal object PeerConnectionClientFactory {
    fun create(
        context: Context,
        videoEnabled: Boolean,
        audioEnabled: Boolean,
        status: PeerConnectionClientStatus,
        callId: String?,
        remoteEglBase: EglBase?,
        iceQueueEnabled: Boolean,
        remoteEnabled: Boolean,
        audioDirection: Direction,
        videoDirection: Direction
    ): PeerConnectionClient = PeerConnectionClient(
        context, videoEnabled, audioEnabled, status, callId, remoteEglBase,
        iceQueueEnabled, remoteEnabled, audioDirection, videoDirection
    )
}
