/*
 * Holds a message sender's id and name from JSON; equals, hashCode and toString all use both
 * fields, and a null senderId hashes to 0 through Kotlin's nullable hashCode.
 */
package app.sendbird.model

import com.google.gson.annotations.SerializedName

/** The sender data. */
class Sender {
    @SerializedName("id") var senderId: String? = null

    @SerializedName("name") var senderName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sender) return false
        if (senderId != other.senderId) return false
        if (senderName != other.senderName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = senderId.hashCode()
        result = 31 * result + (senderName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Sender(id=$senderId, name=$senderName)"
}
