/*
 * Calls the assigned handler with a null result and an exception from code 1800616.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class StartRecordingFailure1 : () -> Unit {
    var handler: RecordingStartedHandler? = null

    override fun invoke() {
        handler?.onResult(null, SendBirdException.fromErrorCode(1800616))
    }
}
