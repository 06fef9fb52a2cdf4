package app.sendbird.model

import ee.c_2

/** The data of sendbird push notification. */
class SendbirdData {
    @c_2("push_title") var pushTitle: String? = null

    @c_2("message") var message: String? = null

    @c_2("channel") var channel: Channel? = null

    @c_2("sender") var sender: Sender? = null

    @c_2("type") var type: String? = null

    /**
     * Nested channel and sender are compared through their own equals, which compare field by
     * field.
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
        // A null pushTitle hashes to 0 through Kotlin's nullable hashCode, the same as the ?: 0
        // used for the other fields.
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
