// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers in com.sendbird.calls (the members they use, the wire names they read and write).
package com.sendbird.calls

import com.google.gson.annotations.SerializedName
import java.util.Locale

/** Which side of a direct call a user is on; sent as "caller"/"callee" in role fields. */
enum class DirectCallUserRole {
    @SerializedName("caller") CALLER,
    @SerializedName("callee") CALLEE;

    override fun toString(): String = name.lowercase(Locale.ROOT)
}
