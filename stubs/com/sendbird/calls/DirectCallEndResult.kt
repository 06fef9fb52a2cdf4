// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers in com.sendbird.calls (the members they use, the wire names they read and write).
package com.sendbird.calls

import com.google.gson.annotations.SerializedName
import java.util.Locale

/** How a direct call ended; the server sends the lower-case names in end_result. */
enum class DirectCallEndResult {
    @SerializedName("none") NONE,
    @SerializedName("no_answer") NO_ANSWER,
    @SerializedName("canceled") CANCELED,
    @SerializedName("declined") DECLINED,
    @SerializedName("completed") COMPLETED,
    @SerializedName("timed_out") TIMED_OUT,
    @SerializedName("connection_lost") CONNECTION_LOST,
    @SerializedName("unknown") UNKNOWN,
    @SerializedName("dial_failed") DIAL_FAILED,
    @SerializedName("accept_failed") ACCEPT_FAILED,
    @SerializedName("other_device_accepted") OTHER_DEVICE_ACCEPTED;

    override fun toString(): String = name.lowercase(Locale.ROOT)
}
