/*
 * Reports code 1800205 with a null list; the trailing let { } turns the call's result into Unit.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler

internal class DirectCallLogListQueryNextInvalidReport(
    private val handler: DirectCallLogListQueryResultHandler?
) : () -> Unit {
    override fun invoke() = handler?.onResult(null, SendBirdException.build(1800205)).let { }
}
