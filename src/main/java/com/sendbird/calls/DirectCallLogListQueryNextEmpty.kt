/*
 * Hands the handler a freshly made empty list and no error; a null handler is skipped.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler

internal class DirectCallLogListQueryNextEmpty(
    private val handler: DirectCallLogListQueryResultHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(arrayListOf(), null)
    }
}
