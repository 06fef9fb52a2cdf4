/*
 * Reports an empty room list with no error to the handler, when one is set.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RoomListQueryResultHandler

internal class RoomListQueryEmptyResult : () -> Unit {
    var handler: RoomListQueryResultHandler? = null
    override fun invoke() {
        handler?.onResult(emptyList(), null)
    }
}
