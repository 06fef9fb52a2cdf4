/*
 * Rejects an enter attempt with error code 1800700. handler must be set before the task runs.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class EnterRejectedTask : () -> Unit {
    var handler: CompletionHandler? = null

    override fun invoke() {
        handler?.onResult(SendBirdException.fromErrorCode(1800700))
    }
}
