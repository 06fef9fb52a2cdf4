/*
 * Passes the stored exception, which may be null, to the handler; nothing happens when the handler
 * is null.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class SelectAudioDeviceCallback(
        private val handler: CompletionHandler?,
        private val exception: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(exception)
    }
}
