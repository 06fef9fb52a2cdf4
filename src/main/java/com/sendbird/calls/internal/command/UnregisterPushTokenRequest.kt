/*
 * Builds a DELETE request with an empty body that targets one push token under a user's
 * push/fcm_voip path, with UnregisterPushTokenResponse as the reply type.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod

import com.sendbird.calls.internal.util.emptyBody
import com.sendbird.calls.internal.util.encodeUserId

internal class UnregisterPushTokenRequest(
    private val userId: String,
    private val pushToken: String
) : ApiRequest, Respondable<UnregisterPushTokenResponse> {
    override val method: HttpRequestMethod
        get() = HttpRequestMethod.DELETE
    /**
     * Computed on each read. Only userId passes through encodeUserId, and pushToken is appended
     * exactly as given.
     */
    override val url: String
        get() = "/v1/users/${userId.encodeUserId()}/push/fcm_voip/$pushToken"
    private val authRequired = true
    override val body = emptyBody()

    override val responseClass: Class<UnregisterPushTokenResponse> get() {
        return UnregisterPushTokenResponse::class.java
    }

    override val isFinished: Boolean get() {
        return authRequired
    }

}
