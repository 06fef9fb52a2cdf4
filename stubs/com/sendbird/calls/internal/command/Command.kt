// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers in com.sendbird.calls.internal (client, command and directcall packages).
package com.sendbird.calls.internal.command

/** Anything that travels between the SDK and the calls server: requests, responses and pushes. */
internal interface Command

/** A reply from the server to a request. */
internal interface Response : Command

/** A reply to a request sent over HTTP (ApiClient). */
internal interface ApiResponse : Response

/** A reply that arrives on the WebSocket, matched to its request by request id. */
internal interface WebSocketResponse : Response {
    fun getRequestId(): String
}

/** A request that can be sent on the WebSocket, matched to its reply by request id. */
internal interface WebSocketRequest : Request {
    fun getRequestId(): String
}

/** A push that arrives on the WebSocket. */
internal interface WebSocketPushCommand : PushCommand

/** A push that can also arrive through FCM. */
internal interface FcmPushCommand : PushCommand

/** A command the SDK routes to itself, never sent or received. */
internal interface InternalCommand : Command

/** Routed when the WebSocket (re)connects. */
internal class WebSocketConnectedCommand : InternalCommand

/** A reply to a room API request. */
internal open class RoomResponse : ApiResponse

/** The kind of call a push belongs to, as sent in "call_type". */
internal enum class CallType {
    @com.google.gson.annotations.SerializedName("direct_call") DIRECT_CALL,
    @com.google.gson.annotations.SerializedName("room") ROOM
}

/** Empty replies (the requests only need success or an ErrorResponse). */
internal class RegisterPushTokenResponse : ApiResponse
internal class UnregisterPushTokenResponse : ApiResponse
internal class UnregisterAllPushTokensResponse : ApiResponse
internal class StatsLogResponse : ApiResponse
internal class UploadLogsResponse : ApiResponse
