/*
 * Gson-mapped holder of a message id. equals and hashCode look only at messageId, so instances
 * sharing an id, including null, match.
 */
package app.message.entity

import com.google.gson.annotations.SerializedName

class ReadMessageEntity {

    @SerializedName("messageId")
    var messageId: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadMessageEntity) return false

        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id yields 0, so equal instances always share a hash.
        return messageId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ReadEntity(messageId=$messageId)"
    }
}
