/*
 * Calls the assigned handler with a null result and an exception from code 1800602; with no
 * handler, nothing happens.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CaptureVideoViewHandler

internal class CaptureVideoViewError2 : () -> Unit {
    var handler: CaptureVideoViewHandler? = null

    override fun invoke() {
        handler?.onResult(null, SendBirdException.fromErrorCode(1800602))
    }
}
