/*
 * Deferred callback that passes the unhold outcome, a possibly null exception, to any handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class UnholdResultNotifier(
    private val handler: CompletionHandler?,
    private val exception: SendBirdException?
) : () -> Unit {

    override fun invoke() {
        handler?.onResult(exception)
    }
}
