/*
 * Holds the login reply's user, sbcall_session_token and stats_interval, which Gson fills by JSON
 * name; any absent field stays null.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.User
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class AuthenticateResponse : ApiResponse {
    @SerializedName("user")
    val user: User? = null

    @SerializedName("sbcall_session_token")
    val sessionToken: String? = null

    @SerializedName("stats_interval")
    val statsInterval: Int? = null
}
