/*
 * Describes leaving a room, answered by ExitRoomResponse.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest

internal class ExitRoomRequest : RoomRequest(), Respondable<ExitRoomResponse> {
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    /**
     * body, url and method are all lateinit with no default. Each must be assigned before it is
     * read, or the read throws.
     */
    override lateinit var body: String
    override val responseClass: Class<ExitRoomResponse> = ExitRoomResponse::class.java
}
