/*
 * Parses the endpoint id and SDP from the update reply; both are lateinit, so reading a field the
 * JSON omitted throws.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class UpdateEndpointResponse: com.sendbird.calls.internal.command.RoomResponse() {
    @SerializedName("endpoint_id")
    lateinit var endpointId: String
        private set

    @SerializedName("sdp")
    lateinit var sdp: String
        private set
}
