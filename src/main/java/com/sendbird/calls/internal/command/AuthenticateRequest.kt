/*
 * Describes the POST login call for one user: the path carries the URL-encoded user id, the JSON
 * body carries the app id plus the access token only when it is non-null, and the reply is parsed
 * as AuthenticateResponse.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.util.urlEncode
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class AuthenticateRequest(
    private val appId: String,
    private val userId: String,
    private val accessToken: String?
) : ApiRequest, Respondable<AuthenticateResponse> {
    override val url: String
        get() = "/v1/users/${urlEncode(userId)}/login"

    override val method: ApiRequest.HttpRequestMethod
        get() = ApiRequest.HttpRequestMethod.POST

    override val body: String
        get() {
            val json = JsonObject()
            json.addProperty("app_id", appId)
            accessToken?.let { json.addProperty("access_token", it) }
            return CommandFactory.gson.toJson(json)
        }

    /**
     * Because ApiRequest's isAuthRequired getter returns isFinished, this request reports
     * isAuthRequired as false too.
     */
    override val isFinished: Boolean = false

    override val responseClass: Class<AuthenticateResponse> = AuthenticateResponse::class.java
}
