/*
 * Reports an empty room list with SendBirdException code 1800206 to the handler, when one is set.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RoomListQueryResultHandler

internal class RoomListQueryErrorResult : () -> Unit {
    var handler: RoomListQueryResultHandler? = null
    override fun invoke() {
        handler?.onResult(emptyList(), SendBirdException.create(1800206))
    }
}
