/*
 * Calls the handler with a null result and an exception from code 1800612.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class StartRecordingFailure3(private val handler: RecordingStartedHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, SendBirdException.fromErrorCode(1800612))
    }
}
