/*
 * Describes a room deletion that is answered by DeleteRoomResponse.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.Respondable

/**
 * This class implements ApiRequest directly, not RoomRequest. Its url and method have no default
 * and must be set before they are read.
 */
internal class DeleteRoomRequest : ApiRequest, Respondable<DeleteRoomResponse> {
    override lateinit var url: String
    override lateinit var method: ApiRequest.HttpRequestMethod
    override var isFinished: Boolean = false
    override val responseClass: Class<DeleteRoomResponse> = DeleteRoomResponse::class.java
    override val body: String = "{}"
}
