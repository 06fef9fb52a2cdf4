/*
 * Receives a message id from JSON under the key messageId. Gson sets the field directly, so the
 * private setter does not stop it, and a missing key leaves the id null.
 */
package message

import com.google.gson.annotations.SerializedName

class DeleteEntity {
    @SerializedName("messageId")
    var messageId: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteEntity) return false

        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        return messageId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DeleteEntity(messageId=$messageId)"
    }
}
