/*
 * Describes a request to fetch a room's custom items. It sends an empty body, so the call is
 * defined only by url and method, which are lateinit and must be set before use.
 */
package com.sendbird.calls.internal.command.room

internal class RoomFetchCustomItemsRequest: com.sendbird.calls.internal.command.RoomRequest(), com.sendbird.calls.internal.command.Respondable<RoomFetchCustomItemsResponse> {
    override lateinit var url: String
    override lateinit var method: com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod
    override val body: String
        get() = ""

    private var expectsResponse = false
    override val responseClass: Class<RoomFetchCustomItemsResponse>
        get() = RoomFetchCustomItemsResponse::class.java
    override val isFinished: Boolean
        get() = expectsResponse
}
