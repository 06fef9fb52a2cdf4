// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers in com.sendbird.calls (the members they use, the wire names they read and write).
package com.sendbird.calls.internal.model

import com.google.gson.annotations.SerializedName

/** Which ICE candidates a peer connection may use, as sent in "transport_policy". */
enum class TransportPolicy {
    @SerializedName("all") ALL,
    @SerializedName("relay") RELAY
}
