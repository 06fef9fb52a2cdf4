package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

/**
 * Always reports fixed error code 1800801, whatever caused the failure.
 */
internal class HoldFailure(private val handler: CompletionHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(SendBirdException.fromErrorCode(1800801))
    }
}
