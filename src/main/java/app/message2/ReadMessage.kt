/*
 * Wraps a nullable message id, and toString prints it as Read(messageId=...).
 */
package app.message2

data class ReadMessage(
    val messageId: Int?
) {
    override fun toString(): String = "Read(messageId=$messageId)"
}
