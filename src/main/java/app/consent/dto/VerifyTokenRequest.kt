/*
 * A body holding only a verify token, which Gson serializes from its private field.
 */
package app.consent.dto

import com.google.gson.annotations.SerializedName

class VerifyTokenRequest(
        @SerializedName("verifyToken")
        private val verifyToken: String
)
