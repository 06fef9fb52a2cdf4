/*
 * Turns a DeleteMessageEntity into a DeleteMessage; only messageId is copied, as is, with no
 * checks.
 */
package app.di.factories2

import app.message.entity.DeleteMessageEntity
import app.message2.DeleteMessage
import javax.inject.Inject

class DriverMapper @Inject constructor() {

    fun map(entity: DeleteMessageEntity): DeleteMessage {
        return DeleteMessage(
            messageId = entity.messageId
        )
    }
}
