/*
 * Gson target holding one optional messageId read from JSON. The private setter keeps it read-only
 * to Kotlin callers. Equality and hashing depend on that id alone, and a null id hashes to 0.
 */
package message.read

import com.google.gson.annotations.SerializedName

class ReadEntity {

    @SerializedName("messageId")
    var messageId: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadEntity) return false
        if (messageId != other.messageId) return false
        return true
    }

    override fun hashCode(): Int {
        return messageId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ReadEntity(messageId=$messageId)"
    }

}
