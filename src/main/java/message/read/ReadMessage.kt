/*
 * Domain value for a read message, identified only by an optional messageId. Two instances are
 * equal when their ids match, including when both are null.
 */
package message.read

class ReadMessage  constructor(private val messageId: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadMessage) return false
        if (messageId != other.messageId) return false
        return true
    }

    override fun hashCode(): Int {
        return messageId?.hashCode() ?: 0
    }

    override fun toString(): String {
        // The printed prefix is Read, not the class name.
        return "Read(messageId=$messageId)"
    }


}
