/*
 * Passes the outcome of an enter request to the optional completion handler, where a null error
 * means the enter succeeded.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class EnterRoomResultTask(
    private val handler: CompletionHandler?,
    private val error: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(error)
    }
}
