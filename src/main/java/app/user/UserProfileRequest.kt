package app.user

import json.SerializedName2

/**
 * email and requestDeleteFlag are private, so no caller can read them back.
 */
open class UserProfileRequest (
        @SerializedName2("firstName") val firstName: String,
        @SerializedName2("lastName") val lastName: String,
        @SerializedName2("email")private val email: String,
        @SerializedName2("imageUrl")val imageUrl: String,
        @SerializedName2("requestDeleteFlag")private val requestDeleteFlag: Boolean)
