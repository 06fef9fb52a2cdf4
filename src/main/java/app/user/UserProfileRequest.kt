/*
 * Carries the profile update fields for Gson. Email and requestDeleteFlag are private in Kotlin,
 * but Gson still serializes them.
 */
package app.user

import com.google.gson.annotations.SerializedName

open class UserProfileRequest (
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("email")private val email: String,
        @SerializedName("imageUrl")val imageUrl: String,
        @SerializedName("requestDeleteFlag")private val requestDeleteFlag: Boolean)
