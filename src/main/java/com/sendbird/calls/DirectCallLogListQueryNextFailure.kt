/*
 * Gives the handler a null list and an exception built from code 1800206; skipped without a
 * handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler

internal class DirectCallLogListQueryNextFailure(
    private val handler: DirectCallLogListQueryResultHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, SendBirdException.build(1800206))
    }
}
