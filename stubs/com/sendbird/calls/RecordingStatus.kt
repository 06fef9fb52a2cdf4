// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers in com.sendbird.calls (the members they use, the wire names they read and write).
package com.sendbird.calls

import com.google.gson.annotations.SerializedName
import java.util.Locale

/** Whether a party of a direct call is recording, as sent in "recording_status". */
enum class RecordingStatus {
    @SerializedName("none") NONE,
    @SerializedName("recording") RECORDING;

    override fun toString(): String = name.lowercase(Locale.ROOT)
}
