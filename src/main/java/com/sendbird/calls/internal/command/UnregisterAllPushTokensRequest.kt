package com.sendbird.calls.internal.command

/**
 * url, method and body are lateinit. getBody() throws UninitializedPropertyAccessException if body
 * was never assigned.
 */
internal class UnregisterAllPushTokensRequest : ApiRequest, Respondable<UnregisterAllPushTokensResponse> {
    override lateinit var url: String
    override lateinit var method: HttpRequestMethod
    private var authRequired = false
    private lateinit var body: String

    override fun getResponseClass(): Class<UnregisterAllPushTokensResponse> {
        return UnregisterAllPushTokensResponse::class.java
    }

    override fun isFinished(): Boolean {
        return authRequired
    }

    override fun getBody(): String {
        return body
    }
}
