package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class SwitchCameraTask : () -> Unit {
    /**
     * When null, the error result is silently dropped.
     */
    var handler: CompletionHandler? = null

    override fun invoke() {
        // Always reports an error to the handler.
        handler?.onResult(SendBirdException.fromErrorCode(1800401))
    }
}
