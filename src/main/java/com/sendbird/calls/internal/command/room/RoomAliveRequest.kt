/*
 * Builds a POST to a participant's alive path in a room, answered by RoomAliveResponse. Every
 * field is fixed when the object is built.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.Respondable
import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.internal.util.emptyBody

internal class RoomAliveRequest(roomId: String, participantId: String) : RoomRequest(),
    Respondable<RoomAliveResponse> {
    /**
     * Only the path uses the two ids. The body comes from emptyBody(), which is called once.
     */
    override val url: String = "/v1/rooms/$roomId/participants/$participantId/alive"
    override val method: ApiRequest.HttpRequestMethod = ApiRequest.HttpRequestMethod.POST
    override val isFinished: Boolean = true
    override val responseClass: Class<RoomAliveResponse> = RoomAliveResponse::class.java
    override val body: String = emptyBody()
}
