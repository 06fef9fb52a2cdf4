/*
 * Both fields are set after construction; invoke passes the exception, possibly still null, to the
 * handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class SelectVideoDeviceFailure : () -> Unit {
    var handler: CompletionHandler? = null
    var exception: SendBirdException? = null

    override fun invoke() {
        handler?.onResult(exception)
    }
}
