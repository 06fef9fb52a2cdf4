/*
 * Describes fetching a room, answered by GetRoomResponse. It carries no data of its own.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest

internal class GetRoomRequest : RoomRequest(), Respondable<GetRoomResponse> {
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    /**
     * Like url and method, body has no default and must be set before use. isFinished starts
     * false.
     */
    override lateinit var body: String
    override val responseClass: Class<GetRoomResponse> = GetRoomResponse::class.java
}
