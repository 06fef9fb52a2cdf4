/*
 * Wraps a nullable message id, and toString prints Delete(messageId=null) when the id is absent.
 */
package app.message2

data class DeleteMessage(
    val messageId: Int?
) {
    override fun toString(): String = "Delete(messageId=$messageId)"
}
