/*
 * Handles the reply to a direct call log page request by dispatching exactly one report. An error
 * wins over any command, a DirectCallLogListResponse gets the success report, and anything else,
 * null included, gets the invalid report.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.DirectCallLogListResponse

internal class DirectCallLogListQueryNextCommandResult(
    private val query: DirectCallLogListQuery,
    private val handler: DirectCallLogListQueryResultHandler?
) : (Command?, SendBirdException?) -> Unit {
    override fun invoke(command: Command?, error: SendBirdException?) {
        // Cleared before branching so that every outcome ends loading; both lateinit flags must
        // already be set when this runs.
        query.loading.set(false)
        if (error != null) {
            SendBirdCall.dispatch(DirectCallLogListQueryNextErrorReport(handler, error))
        } else if (command is DirectCallLogListResponse) {
            query.token = command.getNext()
            query.hasNext.set(command.isHasNext())
            SendBirdCall.dispatch(DirectCallLogListQueryNextSuccessReport(handler, command))
        } else {
            SendBirdCall.dispatch(DirectCallLogListQueryNextInvalidReport(handler))
        }
    }
}
