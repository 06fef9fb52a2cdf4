/*
 * Passes the stored error to the handler with a null list; a null handler means nothing happens.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler

internal class DirectCallLogListQueryNextErrorReport(
    private val handler: DirectCallLogListQueryResultHandler?,
    private val error: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, error)
    }
}
