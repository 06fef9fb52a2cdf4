/*
 * Holds TURN server URLs, login and transport policy, filled by Gson from the snake_case keys
 * below.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class TurnCredential {
    /**
     * Properties are lateinit with private setters, so reading one that Gson left unset throws.
     */
    @SerializedName("turn_urls")
    lateinit var urls: List<String>
        private set

    @SerializedName("username")
    lateinit var username: String
        private set

    @SerializedName("password")
    lateinit var password: String
        private set

    @SerializedName("transport_policy")
    lateinit var transportPolicy: TransportPolicy
        private set
}
