/*
 * Calls the assigned handler with a null result and an exception from code 1800631; with no
 * handler, nothing happens.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CaptureVideoViewHandler

internal class CaptureVideoViewError3 : () -> Unit {
    var handler: CaptureVideoViewHandler? = null

    override fun invoke() {
        handler?.onResult(null, SendBirdException.fromErrorCode(1800631))
    }
}
