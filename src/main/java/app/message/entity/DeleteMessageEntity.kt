/*
 * Gson-mapped holder of a message id. Equality and hashing depend only on messageId, so two
 * instances with the same id, or both null, compare equal.
 */
package app.message.entity

import com.google.gson.annotations.SerializedName

class DeleteMessageEntity {

    @SerializedName("messageId")
    var messageId: Int? =null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteMessageEntity) return false

        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which keeps hashCode consistent with equals.
        return messageId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DeleteEntity(messageId=$messageId)"
    }
}
