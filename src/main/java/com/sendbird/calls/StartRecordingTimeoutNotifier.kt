/*
 * Deferred callback that reports a null recording id and an exception built from a fixed code.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class StartRecordingTimeoutNotifier(
    private val handler: RecordingStartedHandler?
) : () -> Unit {

    override fun invoke() {
        handler?.onResult(null, SendBirdException.fromCode(1800614))
    }
}
