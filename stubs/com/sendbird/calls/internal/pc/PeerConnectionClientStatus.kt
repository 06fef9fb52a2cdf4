// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers in com.sendbird.calls (the members they use, the wire names they read and write).
package com.sendbird.calls.internal.pc

/** Where a call's peer connection client stands: in use, being prepared to replace it, or done. */
enum class PeerConnectionClientStatus {
    PREPARING,
    ACTIVE,
    INACTIVE
}
