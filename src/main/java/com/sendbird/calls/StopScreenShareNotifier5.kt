/*
 * Deferred callback that reports a null exception to any handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class StopScreenShareNotifier5(
    private val handler: CompletionHandler?
) : () -> Unit {

    override fun invoke() {
        handler?.onResult(null)
    }
}
