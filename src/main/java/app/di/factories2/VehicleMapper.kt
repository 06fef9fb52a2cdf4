/*
 * Turns a ReadMessageEntity into a ReadMessage, copying only messageId unchanged.
 */
package app.di.factories2

import app.message.entity.ReadMessageEntity
import app.message2.ReadMessage
import javax.inject.Inject

class VehicleMapper @Inject constructor() {

    fun map(entity: ReadMessageEntity): ReadMessage {
        return ReadMessage(
            messageId = entity.messageId
        )
    }
}
