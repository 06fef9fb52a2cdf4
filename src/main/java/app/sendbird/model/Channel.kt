/*
 * Wraps the channel URL from a JSON payload; equality and hashing depend on that URL alone, and a
 * null URL hashes to 0 through Kotlin's nullable hashCode.
 */
package app.sendbird.model

import com.google.gson.annotations.SerializedName

/** The channel data. */
class Channel {
    @SerializedName("channel_url")
    var channelUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Channel) return false
        if (channelUrl != other.channelUrl) return false
        return true
    }

    override fun hashCode(): Int = channelUrl.hashCode()

    override fun toString(): String = "Channel(channelUrl=$channelUrl)"
}
