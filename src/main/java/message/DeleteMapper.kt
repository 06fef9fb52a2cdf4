/*
 * Copies the parsed entity's message id into a Delete, passing null through unchanged.
 */
package message

import javax.inject.Inject

class DeleteMapper @Inject constructor() {
    fun toDelete(entity: DeleteEntity): Delete {
        return Delete(messageId = entity.messageId)
    }
}
