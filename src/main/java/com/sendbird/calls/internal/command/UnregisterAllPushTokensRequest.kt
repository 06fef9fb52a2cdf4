/*
 * API request whose url, method and body are all lateinit, so each must be assigned before it is
 * read or Kotlin throws UninitializedPropertyAccessException. Replies map to
 * UnregisterAllPushTokensResponse.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod

internal class UnregisterAllPushTokensRequest : ApiRequest, Respondable<UnregisterAllPushTokensResponse> {
    override lateinit var url: String
    override lateinit var method: HttpRequestMethod
    private var authRequired = false
    override lateinit var body: String

    override val responseClass: Class<UnregisterAllPushTokensResponse> get() {
        return UnregisterAllPushTokensResponse::class.java
    }

    override val isFinished: Boolean get() {
        return authRequired
    }

}
