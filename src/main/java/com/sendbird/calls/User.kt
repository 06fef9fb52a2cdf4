/*
 * An immutable, Serializable user record whose fields Gson maps from snake_case JSON keys such as
 * user_id. The nickname, profile URL and metadata may be null, while userId and isActive may not.
 */
package com.sendbird.calls

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

import java.io.Serializable

open class User(

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("nickname")
    val nickname: String?,

    @SerializedName("profile_url")
    val profileUrl: String?,

    @SerializedName("metadata")
    val metadata: Map<String, String>?,

    @SerializedName("is_active")
    val isActive: Boolean

) : Serializable
