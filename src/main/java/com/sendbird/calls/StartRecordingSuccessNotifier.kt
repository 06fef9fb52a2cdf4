/*
 * Deferred callback that passes the recorder's recording id, read at invoke time, and no error to
 * any handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import com.sendbird.calls.internal.pc.Recorder

internal class StartRecordingSuccessNotifier(
    private val handler: RecordingStartedHandler?,
    private val recorder: Recorder
) : () -> Unit {

    override fun invoke() {
        handler?.onResult(recorder.getRecordingId(), null)
    }
}
