/*
 * Deferred callback that reports the non-null exception fixed at construction to the handler, if
 * one exists.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class StopScreenShareNotifier3(
    private val handler: CompletionHandler?,
    private val exception: SendBirdException
) : () -> Unit {

    override fun invoke() {
        handler?.onResult(exception)
    }
}
