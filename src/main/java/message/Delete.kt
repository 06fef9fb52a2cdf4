/*
 * Holds an optional message id and compares and hashes by it alone; two instances with null ids
 * are equal and both hash to 0.
 */
package message

class Delete(
    private val messageId: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Delete) return false

        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        return messageId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Delete(messageId=$messageId)"
    }
}
