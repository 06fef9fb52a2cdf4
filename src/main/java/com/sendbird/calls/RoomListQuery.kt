/*
 * Tracks paging for a room list query: querying marks a request in flight, and the stored
 * next-page token decides hasNext. Params holds the filters, which as shown default to null, a
 * limit of 10 or empty lists.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.room.RoomFetchListener
import java.util.concurrent.atomic.AtomicBoolean

class RoomListQuery private constructor(internal val fetchListener: RoomFetchListener) {
    companion object

    class Params {
        val roomType: RoomType? = null
        val roomState: RoomState? = null
        val createdRange: Range? = null
        val range: Range? = null
        val limit = 10
        val customTypes = emptyList<String>()
        val userIds = emptyList<String>()
    }

    internal val querying = AtomicBoolean(false)
    internal val hasNext = AtomicBoolean(false)

    private var token: String? = null

    /**
     * hasNext is set from the same argument as the token, so a null token (the last page) leaves
     * hasNext false.
     */
    internal fun updateToken(newToken: String?) {
        hasNext.set(newToken != null)
        token = newToken
    }
}
