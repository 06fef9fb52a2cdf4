/*
 * A no-argument callback made for dispatch; a null handler turns invoke into a no-op, and nothing
 * else is stored.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler

/**
 * Reports code 1800303 with a null list.
 */
internal class DirectCallLogListQueryNextTimeoutReport(
    private val handler: DirectCallLogListQueryResultHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, SendBirdException.build(1800303))
    }
}
