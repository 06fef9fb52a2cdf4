/*
 * Handler and exception are assigned after construction, so invoke reports whatever exception,
 * possibly null, is held then.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class StopScreenShareNotifier1 : () -> Unit {

    var handler: CompletionHandler? = null
    var exception: SendBirdException? = null

    override fun invoke() {
        handler?.onResult(exception)
    }
}
