/*
 * Delivers a response's calls to the handler with no error.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.DirectCallLogListResponse

internal class DirectCallLogListQueryNextSuccessReport(
    private val handler: DirectCallLogListQueryResultHandler?,
    private val command: Command?
) : () -> Unit {
    override fun invoke() {
        // The cast needs a non-null DirectCallLogListResponse; the result callback builds this
        // report only after that check.
        handler?.onResult((command as DirectCallLogListResponse).getCalls(), null)
    }
}
