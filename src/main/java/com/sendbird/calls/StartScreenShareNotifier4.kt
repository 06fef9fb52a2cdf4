/*
 * Callback whose handler and exception are set after creation; invoking passes the current
 * exception to any handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class StartScreenShareNotifier4 : () -> Unit {

    var handler: CompletionHandler? = null
    var exception: SendBirdException? = null

    override fun invoke() {
        handler?.onResult(exception)
    }
}
