/*
 * Injectable mapper that copies the entity's nullable messageId unchanged into a ReadMessage.
 */
package message.read

import javax.inject.Inject

class ReadEntityMapper @Inject constructor() {

    fun toReadMessage(entity: ReadEntity): ReadMessage {
        return ReadMessage(entity.messageId)
    }
}
