/*
 * Passes the outcome of a room delete to the optional completion handler, where a null error means
 * success.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class DeleteRoomResultTask(
    private val handler: CompletionHandler?,
    private val error: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(error)
    }
}
