/*
 * API request whose body is JSON holding the push token and an is_unique flag. The caller must
 * assign url and method, and responses map to RegisterPushTokenResponse.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod

import com.sendbird.calls.shadow.com.google.gson.JsonObject

/**
 * url and method are lateinit. Reading either of them before assignment throws
 * UninitializedPropertyAccessException.
 */
internal class RegisterPushTokenRequest(private val pushToken: String) : ApiRequest, Respondable<RegisterPushTokenResponse> {
    override lateinit var url: String
    override lateinit var method: HttpRequestMethod
    private var authRequired = false
    /**
     * This field is private and never changed in the class, so every body sends is_unique false,
     * for example {"token":"t","is_unique":false}.
     */
    private var isUnique: Boolean = false

    override val responseClass: Class<RegisterPushTokenResponse> get() {
        return RegisterPushTokenResponse::class.java
    }

    override val isFinished: Boolean get() {
        return authRequired
    }

    override val body: String get() {
        return JsonObject().apply {
            addProperty("token", pushToken)
            addProperty("is_unique", isUnique)
        }.let(CommandFactory.gson::toJson)
    }
}
