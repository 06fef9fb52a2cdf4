/*
 * Gson model of a push notification payload that nests a Channel and a Sender, so its own equality
 * and hash rely on theirs.
 */
package app.sendbird.model

import com.google.gson.annotations.SerializedName

/** The data of sendbird push notification. */
class SendbirdData {
    @SerializedName("push_title") var pushTitle: String? = null

    @SerializedName("message") var message: String? = null

    @SerializedName("channel") var channel: Channel? = null

    @SerializedName("sender") var sender: Sender? = null

    @SerializedName("type") var type: String? = null

    /**
     * Compares all five properties, with channel and sender compared by their own equals, so two
     * separately parsed payloads with the same values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendbirdData) return false
        if (pushTitle != other.pushTitle) return false
        if (message != other.message) return false
        if (channel != other.channel) return false
        if (sender != other.sender) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // pushTitle.hashCode() is Kotlin's nullable extension and gives 0 for null, matching the
        // ?: 0 used for the other properties.
        var result = pushTitle.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "SendbirdData(" +
                    "pushTitle=$pushTitle, " +
                    "message=$message, " +
                    "channel=$channel, " +
                    "sender=$sender, " +
                    "type=$type" +
                    ")"
}
