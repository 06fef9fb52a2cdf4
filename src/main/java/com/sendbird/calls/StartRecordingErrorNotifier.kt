/*
 * Deferred callback that reports a null recording id and the stored exception to the handler, if
 * any.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class StartRecordingErrorNotifier(
    private val handler: RecordingStartedHandler?,
    private val exception: SendBirdException
) : () -> Unit {

    override fun invoke() {
        handler?.onResult(null, exception)
    }
}
