/*
 * Holds the reply to an endpoint creation, with endpoint_id and sdp filled in by Gson. Reading
 * either field before it is set throws, because both are lateinit.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.internal.command.RoomResponse
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class CreateEndpointResponse : RoomResponse() {
    @SerializedName("endpoint_id")
    lateinit var endpointId: String
        private set

    @SerializedName("sdp")
    lateinit var sdp: String
        private set
}
