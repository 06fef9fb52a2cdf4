// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers in com.sendbird.calls (the members they use, the wire names they read and write).
package com.sendbird.calls

import com.google.gson.annotations.SerializedName

/** A room participant's state, as the server sends it in "state". */
enum class ParticipantState {
    @SerializedName("entered") ENTERED,
    @SerializedName("connected") CONNECTED,
    @SerializedName("exited") EXITED
}
