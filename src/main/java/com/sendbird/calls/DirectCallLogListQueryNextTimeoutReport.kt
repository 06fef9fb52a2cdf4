package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler

/**
 * Reports code 1800303 with a null list; the handler starts null.
 */
internal class DirectCallLogListQueryNextTimeoutReport : () -> Unit {
    private var handler: DirectCallLogListQueryResultHandler? = null

    override fun invoke() {
        handler?.onResult(null, SendBirdException.build(1800303))
    }
}
